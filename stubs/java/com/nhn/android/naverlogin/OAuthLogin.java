/*
 * Stand-in for Naver Login (naveridlogin-android-sdk, not served by any registry). Sign-in does not
 * reach Naver: it issues a local token pair for one stand-in Naver account, keeps it in shared
 * preferences like the SDK keeps its tokens, and answers the profile API ("/v1/nid/me") for that
 * account, so the app's server stand-in sees the same Naver id on every sign-in.
 */
package com.nhn.android.naverlogin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class OAuthLogin {
    private static final String PREFS = "naver_oauth_login_standin";
    private static final long TOKEN_LIFETIME_MS = TimeUnit.HOURS.toMillis(1);
    private static final OAuthLogin INSTANCE = new OAuthLogin();

    private String clientId;
    private String clientName;

    public static OAuthLogin getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String clientId, String clientSecret, String clientName) {
        this.clientId = clientId;
        this.clientName = clientName;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Issues a fresh token pair and reports success to the handler on the main thread. */
    public void startOauthLoginActivity(Activity activity, OAuthLoginHandler handler) {
        boolean success = clientId != null && activity != null;
        if (success) {
            prefs(activity).edit()
                    .putString("access_token", "AA" + UUID.randomUUID().toString().replace("-", ""))
                    .putString("refresh_token", "RR" + UUID.randomUUID().toString().replace("-", ""))
                    .putLong("expires_at", System.currentTimeMillis() + TOKEN_LIFETIME_MS)
                    .apply();
        }
        handler.post(() -> handler.run(success));
    }

    public String getAccessToken(Context context) {
        return prefs(context).getString("access_token", null);
    }

    public String getRefreshToken(Context context) {
        return prefs(context).getString("refresh_token", null);
    }

    public long getExpiresAt(Context context) {
        return prefs(context).getLong("expires_at", 0L);
    }

    /** Drops the stored tokens; true when there were tokens to drop. */
    public boolean logoutAndDeleteToken(Context context) {
        boolean hadToken = getAccessToken(context) != null;
        prefs(context).edit().clear().apply();
        return hadToken;
    }

    /**
     * Answers the profile API for the signed-in stand-in account, in Naver's envelope; a call
     * without the current access token gets the API's "authentication failed" answer.
     */
    public String requestApi(Context context, String accessToken, String url) {
        try {
            if (accessToken == null || !accessToken.equals(getAccessToken(context))) {
                return new JSONObject().put("resultcode", "024").put("message", "Authentication failed").toString();
            }
            String encId = "standin-" + Integer.toHexString((clientId + "/" + clientName).hashCode());
            JSONObject response = new JSONObject()
                    .put("id", encId)
                    .put("enc_id", encId)
                    .put("email", "naver.standin@example.com")
                    .put("nickname", "naver-standin");
            return new JSONObject().put("resultcode", "00").put("message", "success").put("response", response).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

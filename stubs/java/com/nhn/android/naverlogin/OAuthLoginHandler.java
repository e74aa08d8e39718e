/*
 * Stand-in for Naver Login (naveridlogin-android-sdk, not served by any registry): told on the
 * main thread whether a sign-in started by OAuthLogin.startOauthLoginActivity succeeded.
 */
package com.nhn.android.naverlogin;

import android.os.Handler;
import android.os.Looper;

public abstract class OAuthLoginHandler extends Handler {
    public OAuthLoginHandler() {
        super(Looper.getMainLooper());
    }

    public abstract void run(boolean success);
}

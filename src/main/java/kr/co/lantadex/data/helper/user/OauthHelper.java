/*
 * Wraps OauthApi calls for linking, listing and removing social logins and for exchanging provider
 * credentials. Most methods return Observables that run on the io scheduler, deliver on the main
 * thread and throw ResponseException on a non-success code. list is the exception: it blocks and
 * returns the parsed list directly. INSTANCE uses the RetrofitManager-built API; the other
 * constructor takes an injected one.
 */
package kr.co.lantadex.data.helper.user;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import kr.co.lantadex.data.entity.user.Account.Oauth;
import kr.co.lantadex.data.entity.user.Token;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.retrofit.ApiClient;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.RetrofitManager;
import kr.co.lantadex.data.retrofit.service.OauthApi;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OauthHelper {

    public static final OauthHelper INSTANCE = new OauthHelper();
    private final OauthApi api;

    public OauthHelper() {
        this.api = RetrofitManager.get().getInstance(OauthApi.class);
    }

    public OauthHelper(OauthApi api) {
        this.api = api;
    }

    public Observable<Oauth> createOrUpdate(Oauth oauth) {
        // The request body nests oauth.toParams() under an "oauth" key, while the provider is
        // passed to the API as its own argument.
        HashMap params = new HashMap<>();
        params.put("oauth", oauth.toParams());
        return api.createOrUpdate(oauth.getProvider(), ApiClient.getJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(OauthHelper::toOauth);
    }

    private static Oauth toOauth(Response res) {
        if (!ResponseCode.isSuccess(res.getCode())) {
            throw new ResponseException(res);
        }
        JsonElement dataElement = res.getData().getAsJsonObject().get("oauth");
        Oauth oauth = GsonHolder.gson.fromJson(dataElement, Oauth.class);
        return oauth;
    }

    public List<Oauth> list() {
        // toBlocking().first() blocks the calling thread until the first response arrives, and no
        // schedulers are applied here.
        Response res = api.list().toBlocking().first();
        // Checks res.isSuccess() instead of ResponseCode.isSuccess like the other methods in this
        // class.
        if (!res.isSuccess()) {
            throw new ResponseException(res);
        }
        JsonElement dataElement = res.getData().getAsJsonObject().get("oauths");
        Type listType = new TypeToken<List<Oauth>>() {
        }.getType();
        List<Oauth> oauths = GsonHolder.gson.fromJson(dataElement, listType);
        return oauths;
    }

    public Observable<Response> delete(String provider) {
        return api.delete(provider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(OauthHelper::checkSuccess);
    }

    /**
     * Passes the whole Response through after the success check, so callers can read its message
     * or data themselves.
     */
    private static Response checkSuccess(Response res) {
        if (!ResponseCode.isSuccess(res.getCode())) {
            throw new ResponseException(res);
        }
        return res;
    }

    public Observable<Token> getGoogleOauthToken(String code) {
        return api.getGoogleOauthToken(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(OauthHelper::toToken);
    }

    private static Token toToken(Response res) {
        if (!ResponseCode.isSuccess(res.getCode())) {
            throw new ResponseException(res);
        }
        JsonElement dataElement = res.getData().getAsJsonObject().get("token");
        Token token = GsonHolder.gson.fromJson(dataElement, Token.class);
        return token;
    }

    public Observable<Oauth> getAppleOauth(String idToken, String code, String nickname, String phone) {
        return api.getAppleOauth(idToken, code, nickname, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(OauthHelper::parseAppleOauth);
    }

    private static Oauth parseAppleOauth(Response res) {
        if (!ResponseCode.isSuccess(res.getCode())) {
            throw new ResponseException(res);
        }
        // Unlike the other parsers, the whole data object is mapped to Oauth rather than a named
        // child key.
        return GsonHolder.gson.fromJson(res.getData(), Oauth.class);
    }

}

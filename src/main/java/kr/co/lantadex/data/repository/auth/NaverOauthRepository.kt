/*
 * Wraps the Naver login SDK instance behind the Naver login repository and exposes logout, API
 * requests and token reads as Observables. Each Observable is cold: the SDK call runs only on
 * subscription. Each read of a token property creates a new Observable.
 */
package kr.co.lantadex.data.repository.auth

import android.content.Context
import com.nhn.android.naverlogin.OAuthLogin
import kr.co.lantadex.common.constant.GeneralConstants
import kr.co.lantadex.domain.auth.account.NaverLoginRepository
import rx.Observable

class NaverOauthRepository(private val context: Context) : NaverLoginRepository {
    override val oauthLogin: OAuthLogin = OAuthLogin.getInstance()

    init {
        // init runs on the instance returned by getInstance each time a repository is constructed,
        // passing the client credentials and the English app name.
        this.oauthLogin.init(this.context,
                "YOUR_NAVER_CLIENT_ID",
                "YOUR_NAVER_CLIENT_SECRET",
                GeneralConstants.APP_NAME_EN)
    }

    override fun logout(): Observable<Boolean> {
        return Observable.fromCallable {
            this.oauthLogin.logoutAndDeleteToken(this.context)
        }
    }

    override fun requestApi(url: String?): Observable<String> {
        // The stored access token is read first and then passed with the url to the SDK; the token
        // may be null.
        return this.accessToken
                .map { token -> this.oauthLogin.requestApi(this.context, token, url) }
    }

    override val accessToken: Observable<String?>
        get() = Observable.fromCallable {
            this.oauthLogin.getAccessToken(this.context)
        }

    override val refreshToken: Observable<String?>
        get() = Observable.fromCallable {
            this.oauthLogin.getRefreshToken(this.context)
        }

    override val expiresAt: Observable<Long>
        get() = Observable.fromCallable {
            this.oauthLogin.getExpiresAt(this.context)
        }
}

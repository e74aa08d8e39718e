/*
 * Wraps the Naver OAuthLogin instance, exposing the access token, refresh token and expiry as
 * Observables, plus an API request by URL and logout.
 */
package kr.co.lantadex.domain.auth.account

import com.nhn.android.naverlogin.OAuthLogin
import rx.Observable

interface NaverLoginRepository {
    /**
     * Token values are emitted as nullable strings.
     */
    val oauthLogin: OAuthLogin

    val accessToken: Observable<String?>

    val refreshToken: Observable<String?>

    val expiresAt: Observable<Long>

    fun requestApi(url: String?): Observable<String>
    fun logout(): Observable<Boolean>
}

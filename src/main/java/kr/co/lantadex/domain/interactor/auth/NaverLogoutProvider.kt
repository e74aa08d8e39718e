/*
 * Abstraction for Naver logout that yields the OAuthLogin object afterwards.
 */
package kr.co.lantadex.domain.interactor.auth

import com.nhn.android.naverlogin.OAuthLogin
import rx.Observable

interface NaverLogoutProvider {

    fun get(): Observable<OAuthLogin>
}

/*
 * Lets callers obtain Google OAuth data without depending on GoogleOauthFetcher.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.data.entity.user.Account.Oauth
import rx.Observable

interface GoogleOauthProvider {

    fun get(): Observable<Oauth>
}

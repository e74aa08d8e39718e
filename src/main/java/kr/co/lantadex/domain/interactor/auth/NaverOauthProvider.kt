/*
 * Abstraction for fetching a Naver Oauth record as an Rx stream.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.data.entity.user.Account.Oauth
import rx.Observable

interface NaverOauthProvider {

    fun get(): Observable<Oauth>
}

/*
 * Abstraction for looking up a User by email address as a stream.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.data.entity.user.User
import rx.Observable

interface UserFinder {

    fun find(email: String): Observable<User>
}

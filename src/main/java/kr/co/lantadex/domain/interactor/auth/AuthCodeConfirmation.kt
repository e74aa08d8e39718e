/*
 * Declares confirming an account's auth code, which emits the resulting Certification
 * asynchronously.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.data.entity.user.Certification
import rx.Observable

interface AuthCodeConfirmation {

    fun confirmAuthCode( id : Long, code : String ) : Observable<Certification>
}

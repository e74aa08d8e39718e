/*
 * Declares asynchronous validation of a possibly null email address.
 */
package kr.co.lantadex.domain.interactor.auth

import rx.Observable

interface EmailValidator {

    fun validate( input : Input ) : Observable<Boolean>

    data class Input(val email : String?)
}

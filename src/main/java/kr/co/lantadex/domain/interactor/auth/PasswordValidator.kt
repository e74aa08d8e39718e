/*
 * Declares asynchronous validation of a password together with an optional email.
 */
package kr.co.lantadex.domain.interactor.auth

import rx.Observable

interface PasswordValidator {

    fun validate( input : Input ) : Observable<Boolean>

    data class Input(val email : String?, val password: String)
}

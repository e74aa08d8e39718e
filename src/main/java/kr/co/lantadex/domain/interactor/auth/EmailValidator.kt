package kr.co.lantadex.domain.interactor.auth

import rx.d_2

/**
 * Validates an email address asynchronously against the app's email rule.
 */
interface EmailValidator {

    fun validate( input : Input ) : d_2<Boolean>

    data class Input(val email : String?)
}

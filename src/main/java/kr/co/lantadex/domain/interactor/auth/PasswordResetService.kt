/*
 * Contract for resetting a password with an auth code; the email may be null.
 */
package kr.co.lantadex.domain.interactor.auth

import rx.Observable

interface PasswordResetService {

    fun reset(input: Input): Observable<String>

    data class Input(
        val email: String?,
        val password: String,
        val authCode: String
    )
}

/*
 * Declares auth-code confirmation that also completes sign-in, using either an email and password
 * or an OAuth account as the credentials.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.data.retrofit.Response
import rx.Observable

interface AuthCodeInteractor {

    fun confirmAuthCode( id : Long, code : String, input : AuthCodeInput ) : Observable<Response>


    sealed class AuthCodeInput {
        // This is null for email sign-in, so later steps can pass it along unchanged.
        abstract val oauth : Oauth?

        data class EmailInput(val email : String, val password: String) : AuthCodeInput() {
            override val oauth : Oauth? = null
        }

        data class OauthInput(override val oauth : Oauth) : AuthCodeInput()
    }
}

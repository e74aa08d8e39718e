/*
 * Defines the sign-up contract: a closed set of inputs, email or OAuth, each carrying two consent
 * flags and a certification, and a join call that emits the server Response.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.data.entity.user.Certification
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.data.retrofit.Response

import rx.Observable

interface SignupInteractor {
    sealed class SignupInput {
        /**
         * Null only for EmailInput, so code can tell the email path apart by this value without
         * checking the subtype.
         */
        abstract val oauth: Oauth?
        abstract val marketingAgreed: Boolean
        abstract val privacyDurationAgreed: Boolean
        abstract val certification: Certification

        data class OauthInput(
            override val oauth: Oauth,
            override val marketingAgreed: Boolean,
            override val privacyDurationAgreed: Boolean,
            override val certification: Certification
        ) : SignupInput()

        data class EmailInput (
            val email: String,
            val password: String,
            override val marketingAgreed: Boolean,
            override val privacyDurationAgreed: Boolean,
            override val certification: Certification
        ) : SignupInput() {
            // Email sign-up carries no OAuth data.
            override val oauth: Oauth? = null
        }
    }
    fun join(input : SignupInput) : Observable<Response>
}

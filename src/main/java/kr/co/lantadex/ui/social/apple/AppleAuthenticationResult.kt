/*
 * Carries the outcome of the Apple sign-in web flow back as a Parcelable Intent extra. Success
 * holds the authorization code and identity token, and Fail holds the callback's error and state
 * parameters.
 */
package kr.co.lantadex.ui.social.apple

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AppleAuthenticationResult : Parcelable {

    @Parcelize
    class Success(val code: String, val token: String) : AppleAuthenticationResult() {

        /**
         * Each setter throws AppleRequiredFieldException on null, so a built Success holds only
         * non-null values that were passed in.
         */
        class SuccessBuilder(
            var code: String = "",
            var token: String = ""
        ) {
            fun code(code: String?): SuccessBuilder {
                if (code == null) {
                    throw AppleRequiredFieldException("code")
                }
                this.code = code
                return this
            }

            fun token(token: String?): SuccessBuilder {
                if (token == null) {
                    throw AppleRequiredFieldException("token")
                }
                this.token = token
                return this
            }

            fun build(): Success {
                return Success(code, token)
            }
        }
    }

    @Parcelize
    class Fail(val error: String?, val state: String?) : AppleAuthenticationResult()
}

/*
 * Log payload that writes one "new_signup" entry into the parameter map, choosing its string value
 * from the constructor flag.
 */
package kr.co.lantadex.ui.onboarding.signup

import kr.co.lantadex.data.entity.log.Payload

class SignupTypePayload(private val newSignup: Boolean) : Payload {

    override fun parameterize(params: MutableMap<String, Any?>) {
        params["new_signup"] = if (newSignup) "member" else "new"
    }
}

/*
 * Rejects a password equal to the email's local part, its domain, both joined without "@", or the
 * whole address.
 */
package kr.co.lantadex.util.validation.rules

import kr.co.lantadex.util.url.UrlUtils
import kr.co.lantadex.util.validation.ValidationRule

class PasswordNotFromEmail(private val email: String?, private val errorMessage: String?) : ValidationRule<String?, String?> {
    override fun isValid(value: String?): Boolean {
        // Empty values, or an email rejected by UrlUtils.isEmail, skip the comparison and pass.
        if (!value.isNullOrEmpty()
            && !email.isNullOrEmpty()
            && UrlUtils.isEmail(email)) {
            val (id, domain) = email.split("@").let { it[0] to it[1] }
            return !listOf(id, domain, id + domain, email).contains(value)
        }
        return true
    }

    override val error: String?
        get() = errorMessage
}

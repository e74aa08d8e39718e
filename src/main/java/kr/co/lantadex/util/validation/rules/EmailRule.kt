/*
 * Delegates the whole check to UrlUtils.isEmail, so null and empty handling follows that method.
 */
package kr.co.lantadex.util.validation.rules

import kr.co.lantadex.util.url.UrlUtils
import kr.co.lantadex.util.validation.ValidationRule

class EmailRule(override val error: String? = null) : ValidationRule<String?, String?> {
    override fun isValid(value: String?): Boolean {
        return UrlUtils.isEmail(value)
    }
}

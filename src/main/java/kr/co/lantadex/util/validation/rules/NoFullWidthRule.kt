/*
 * Passes only when UrlUtils.hasFullWidth reports no full-width characters; null handling is left
 * to that method.
 */
package kr.co.lantadex.util.validation.rules

import kr.co.lantadex.util.url.UrlUtils
import kr.co.lantadex.util.validation.ValidationRule

class NoFullWidthRule(override val error: String? = null) : ValidationRule<String?, String?> {
    override fun isValid(value: String?): Boolean {
        return UrlUtils.hasFullWidth(value).not()
    }
}

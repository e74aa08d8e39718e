/*
 * Fails when shorter than minLength; null counts as length 0, so it fails whenever minLength is
 * above 0.
 */
package kr.co.lantadex.util.validation.rules

import kr.co.lantadex.util.validation.ValidationRule

class MinLengthRule(private val minLength: Int, override val error: String?) : ValidationRule<String?, String?> {
    override fun isValid(value: String?): Boolean {
        return (value?.length ?: 0) >= minLength
    }
}

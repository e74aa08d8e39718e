/*
 * Fails when any character occurs more than minCount times in a row, ignoring case; with minCount
 * 3, "aaa" passes but "aaaA" fails. Null or empty passes.
 */
package kr.co.lantadex.util.validation.rules

import java.util.regex.Pattern
import kr.co.lantadex.util.validation.ValidationRule

class ConsecutiveRepeatRule(minCount: Int, override val error: String? = null) : ValidationRule<String?, String?> {

    private val pattern = "(.)\\1{$minCount,}"

    override fun isValid(value: String?): Boolean {
        if (value.isNullOrEmpty()) {
            // pass
            return true
        }

        val regex = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE)

        val matched = regex.matcher(value).find()

        return matched.not()
    }
}

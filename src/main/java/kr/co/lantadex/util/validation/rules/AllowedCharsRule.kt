/*
 * Passes only when every character is a digit, an ASCII letter or a listed symbol; null is tested
 * as empty, and empty passes.
 */
package kr.co.lantadex.util.validation.rules

import java.util.regex.Pattern
import kr.co.lantadex.util.validation.ValidationRule

class AllowedCharsRule(override val error: String? = null) : ValidationRule<String?, String?> {

    private val pattern = "^[0-9a-zA-Z!()-.?\\[\\]_`~;:@#$%^&*+=]*$"

    override fun isValid(value: String?): Boolean {
        val regex = Pattern.compile(pattern)
        return regex.matcher(value ?: "").matches()
    }
}

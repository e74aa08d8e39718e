/*
 * Fails when the value is made of one character class only, all digits, all ASCII letters or all
 * listed symbols; "abc123" passes, "abcdef" fails.
 */
package kr.co.lantadex.util.validation.rules

import java.util.regex.Pattern
import kr.co.lantadex.util.validation.ValidationRule

class SingleCharClassRule(override val error: String? = null) : ValidationRule<String?, String?> {

    private val digitsPattern = "^[0-9]*$"

    private val lettersPattern = "^[a-zA-Z]*$"

    private val symbolsPattern = "^[!()-.?\\[\\]_`~;:@#$%^&*+=]*$"

    private val combinedPattern = "($digitsPattern)|($lettersPattern)|($symbolsPattern)"

    override fun isValid(value: String?): Boolean {
        val regex = Pattern.compile(combinedPattern)
        // Every alternative uses *, so null, read as empty, matches and fails the rule.
        val matched = regex.matcher(value ?: "").matches()
        return matched.not()
    }
}

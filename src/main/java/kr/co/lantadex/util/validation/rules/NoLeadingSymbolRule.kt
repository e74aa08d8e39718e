/*
 * Rejects any value whose first character is "-" or "."; null or empty passes, leaving emptiness
 * to other rules, and those symbols elsewhere in the string are allowed.
 */
package kr.co.lantadex.util.validation.rules

import kr.co.lantadex.util.validation.ValidationRule

class NoLeadingSymbolRule(override val error: String? = null) : ValidationRule<String?, String?> {

    private val startSymbols = listOf("-", ".")

    override fun isValid(value: String?): Boolean {
        if(value.isNullOrEmpty()) {
            return true
        }

        startSymbols.forEach {
            if(value.startsWith(it)) {
                return false
            }
        }

        return true
    }
}

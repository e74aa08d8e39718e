/*
 * Fails on runs of ascending neighbours such as "abcd" or "1234", counted after lowercasing; only
 * steps of one within a–z or 0–9 count.
 */
package kr.co.lantadex.util.validation.rules

import java.util.Locale
import kr.co.lantadex.util.validation.ValidationRule

class ConsecutiveSequenceRule(private val sequenceLength: Int, override val error: String?) : ValidationRule<String?, String?> {
    override fun isValid(value: String?): Boolean {
        if (value.isNullOrEmpty()) return true
        val lowerCaseValue = value.lowercase(Locale.US)
        var sequence = 0
        for ((index, character) in lowerCaseValue.withIndex()) {
            if (index == lowerCaseValue.length - 1) break
            val nextCharacter = character + 1
            // 'z'+1 and '9'+1 fall outside both ranges, so a run never wraps around.
            if (nextCharacter in 'a'..'z' || nextCharacter in '0'..'9') {
                if (nextCharacter == lowerCaseValue[index + 1]) {
                    // sequence counts adjacent pairs, so failing needs sequenceLength+1
                    // characters: with 3, "abc" passes and "abcd" fails.
                    sequence++
                    if (sequence >= sequenceLength) {
                        return false
                    }
                } else {
                    sequence = 0
                }
            } else {
                sequence = 0
            }
        }
        return true
    }
}

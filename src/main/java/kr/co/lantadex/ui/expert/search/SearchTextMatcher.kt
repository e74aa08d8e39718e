package kr.co.lantadex.ui.expert.search

import java.util.regex.Pattern

import kr.co.lantadex.util.hangul.getFirstElement
import kr.co.lantadex.util.hangul.getFirstElements
import kr.co.lantadex.util.hangul.isFirstElement

object SearchTextMatcher {

    /**
     * The partial-syllable check runs before the other two, so it is evaluated even when the plain
     * match would already succeed.
     */
    fun containsText(comparedText: String, searchText: String): Boolean {
        // All three matchers receive the escaped text, so "a.b" is searched as "a\.b" and the dot
        // matches only a literal dot.
        val escapedText = escapeRegex(searchText)
        val partialSyllableMatched = matchesPartialSyllable(comparedText, escapedText)

        return containsMatch(comparedText, escapedText)
                || containsInitialsMatch(comparedText, escapedText)
                || partialSyllableMatched
    }

    // Escapes regex meta characters so the search text is matched literally
    private fun escapeRegex(inputString: String): String {
        val output = StringBuilder()

        // Each character is tested on its own; a meta character gets one backslash in front, e.g.
        // "(x)" becomes "\(x\)".
        for (indexOfString in inputString) {
            if (Pattern.compile("[.*+?^$()\\[\\]{}]").matcher(indexOfString.toString()).matches()) {
                output.append("\\")
            }
            output.append(indexOfString)
        }

        return output.toString()
    }

    // Matches while the last syllable is still being typed: the last character of the search text
    // is an initial consonant that equals the initial consonant of the following syllable
    private fun matchesPartialSyllable(comparedText: String, searchText: String): Boolean {
        // For searchText "abc" this is "ab", the part before the syllable still being typed.
        val comparedCutText = searchText.substring(0, searchText.length - 1)

        if (!comparedText.contains(comparedCutText)) {
            return false
        }

        val cutStartPosition = comparedText.indexOf(comparedCutText)
        // This is the index just after the first occurrence of the cut text.
        val nextStartPosition = cutStartPosition + comparedCutText.length

        // No syllable can follow an occurrence that ends at the last character of comparedText.
        val lastItemOfComparedText = nextStartPosition >= comparedText.length

        if (lastItemOfComparedText) {
            return false
        }

        // Only a last character that is an initial consonant on its own can match the start of the
        // next syllable.
        return if (searchText.last().isFirstElement()
                && comparedText[nextStartPosition].getFirstElement() == searchText.last().getFirstElement()) {
            true
        } else {
            false
        }
    }

    private fun containsMatch(comparedText: String, searchText: String): Boolean {
        // The letter runs around the group may match zero characters, so find() succeeds whenever
        // searchText occurs anywhere.
        val matcher = Pattern.compile("[a-zA-Z가-힣]*(${searchText})[a-zA-Z가-힣]*").matcher(comparedText)
        return matcher.find()
    }

    // Matches the search text against the initial consonants of the compared text
    private fun containsInitialsMatch(comparedText: String, searchText: String): Boolean {
        // The same pattern is run over the initial consonants of comparedText, so typed initials
        // can match whole words.
        val pattern = Pattern.compile("[a-zA-Z가-힣]*(${searchText})[a-zA-Z가-힣]*").matcher(getFirstElements(comparedText))
        return pattern.find()
    }
}

/*
 * Null-aware emptiness checks, code-point substring helpers and builders of colored and bold text
 * spans. highlight and accent return new spannable text and leave the receiver unchanged.
 */
package com.lantadex.util

import android.graphics.Typeface.BOLD
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import java.util.Locale

/**
 * A null receiver gives null, which is not false, so null counts as empty.
 */
fun CharSequence?.isNotNullNorEmpty() = this?.isEmpty() == false

fun CharSequence?.isNotNullNorBlank() = this?.isBlank() == false

/**
 * Swaps each ordinary space for a no-break space, one for one, so the length is unchanged.
 */
fun String.toNoBreak() = replace(" ", "\u00A0")

fun String.codePointCount(): Int = this.codePointCount(0, length)

fun String.offsetByCodePoints(index: Int): Int = this.offsetByCodePoints(0, index)

fun String.substringByCodePoints(
    start: Int,
    end: Int,
): String {
    val startIndex = this.offsetByCodePoints(start)
    val endIndex = this.offsetByCodePoints(end)
    return this.substring(startIndex, endIndex)
}

/**
 * Searches a lowercased copy for keyword and slices the output from the no-break copy at the found
 * indexes. Only a keyword whose text appears in the lowercased copy can match.
 */
fun String.highlight(
    keyword: String,
    highlight: Int,
    foreground: Int,
): SpannableStringBuilder {
    val out = SpannableStringBuilder()

    val lower = this.lowercase(Locale.US)
    val original = this.toNoBreak()

    var oldIndex = 0
    var newIndex = lower.indexOf(keyword)

    // An empty keyword or no match gives the text with no spans at all.
    if (newIndex < 0 || keyword.isEmpty()) {
        out.append(original)
    } else {
        // Each pass colors the gap before a match with foreground, then colors the match with
        // highlight and makes it bold. For "Ab ab" with keyword "ab", the result is "Ab"
        // highlighted, the space in foreground, then "ab" highlighted.
        do {
            // The start argument is out.length read before the append runs, and the end is the
            // length after it, because arguments evaluate left to right.
            out.setSpan(
                ForegroundColorSpan(foreground),
                out.length,
                out.append(original.substring(oldIndex, newIndex)).length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )

            oldIndex = newIndex
            val span = StyleSpan(BOLD)
            val start = out.length
            out.setSpan(
                ForegroundColorSpan(highlight),
                out.length,
                out.append(original.substring(oldIndex, oldIndex + keyword.length)).length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            out.setSpan(
                span,
                start,
                out.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )

            oldIndex += keyword.length
            newIndex = lower.indexOf(keyword, oldIndex)
        } while (newIndex >= 0)

        // Adds any text after the last match in the foreground color.
        if (oldIndex < original.length) {
            out.setSpan(
                ForegroundColorSpan(foreground),
                out.length,
                out.append(original.substring(oldIndex)).length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }
    }

    return out
}

fun String.accent(
    keyword: String,
    @ColorInt color: Int,
): SpannableString {
    val startIndex = indexOf(keyword)
    val endIndex = startIndex + keyword.length

    return SpannableString(this).apply {
        if (startIndex >= 0) {
            setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

// Lets callers write StringUtils.f(receiver, ...).
object StringUtils {
    fun isNotNullNorEmpty(text: CharSequence?) = text.isNotNullNorEmpty()

    fun isNotNullNorBlank(text: CharSequence?) = text.isNotNullNorBlank()

    fun codePointCount(text: String) = text.codePointCount()

    fun highlight(text: String, keyword: String, highlightColor: Int, foregroundColor: Int) = text.highlight(keyword, highlightColor, foregroundColor)

    fun accent(text: String, keyword: String, @ColorInt color: Int) = text.accent(keyword, color)
}

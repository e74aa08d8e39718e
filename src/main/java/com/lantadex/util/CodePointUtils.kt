package com.lantadex.util

/**
 * These extensions provide common operations for strings with unicode chars
 */

fun CharSequence.letterCount() = letterCount(0, length)

fun CharSequence.letterCount(start: Int, end: Int) = Character.codePointCount(this, start, end)

/**
 * Given an unicode char index returns a string index
 */
fun CharSequence.indexOfLetterAt(index: Int): Int = Character.offsetByCodePoints(this, 0, index)

/**
 * Start and end count code points, not chars, so a surrogate pair is never split.
 */
fun CharSequence.subSequenceByLetterPosition(start: Int, end: Int): CharSequence {
    val startIndex = indexOfLetterAt(start)
    val endIndex = indexOfLetterAt(end)
    return subSequence(startIndex, endIndex)
}

// Lets callers write CodePointUtils.f(receiver, ...).
object CodePointUtils {
    fun letterCount(text: CharSequence) = text.letterCount()

    fun letterCount(text: CharSequence, start: Int, end: Int) = text.letterCount(start, end)

    fun subSequenceByLetterPosition(text: CharSequence, start: Int, end: Int) = text.subSequenceByLetterPosition(start, end)
}

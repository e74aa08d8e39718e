/*
 * Exposes static helpers from StringUtils, SpannableUtils and UrlUtils as Kotlin extension and
 * top-level functions. Each one passes its arguments straight through to the matching static.
 */
package kr.co.lantadex.util.text

import android.text.SpannableString
import androidx.annotation.ColorRes
import kr.co.lantadex.util.url.UrlUtils

/**
 * Kotlin forms of the StringUtils and SpannableUtils statics.
 */
fun String.ellipsis(length: Int): String = StringUtils.ellipsis(this, length)

/**
 * Because this is declared infix, it can be written as a concatSlash b, and either operand may be
 * null.
 */
infix fun String?.concatSlash(rightString: String?): String = StringUtils.concatSlash(this, rightString)

fun String?.removeSpace(): String = StringUtils.removeSpace(this)

fun extractDigit(str: String?): String = StringUtils.extractDigit(str)

fun random(count: Int): String = StringUtils.random(count)

fun String.isHttpUrl() = UrlUtils.isHttpUrl(this)

/**
 * The Kotlin lambda is wrapped in a new lambda before it is handed to SpannableUtils.
 */
fun SpannableString.getHighlightText(start: Int, end: Int, @ColorRes color: Int, isBold: Boolean, action: () -> Unit): SpannableString =
    SpannableUtils.getHighlightText(this, start, end, color, isBold) { action() }

fun getHighlightSearchText(text: String, searchString: String, @ColorRes highLightColor: Int): SpannableString =
    SpannableUtils.getHighlightSearchText(text, searchString, highLightColor)

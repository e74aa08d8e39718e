/*
 * Formats numbers with grouping separators and no decimals, so 1234567 becomes 1,234,567 under an
 * English default locale.
 */
package com.lantadex.util

import java.text.DecimalFormat

fun Int.format() = DecimalFormat("#,###").format(this)

fun Long.format() = DecimalFormat("#,###").format(this)

// Lets callers write NumberFormatUtils.f(receiver, ...).
object NumberFormatUtils {
    fun format(value: Long) = value.format()
}

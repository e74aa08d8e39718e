/*
 * URL-encodes a string using UTF-8 bytes, turning spaces into plus signs.
 */
package com.lantadex.util

import java.net.URLEncoder

fun String.toUTF8() = URLEncoder.encode(this, "UTF-8")

// Lets callers write UrlEncodingUtils.f(receiver, ...).
object UrlEncodingUtils {
    fun toUTF8(text: String) = text.toUTF8()
}

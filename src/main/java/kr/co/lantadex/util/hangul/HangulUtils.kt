package kr.co.lantadex.util.hangul

import kr.co.lantadex.util.language.HangulUtil

/**
 * Initial-consonant (초성) helpers over HangulUtil, for Kotlin as extensions and for Java through
 * HangulUtils.
 */
fun Char.isFirstElement() = HangulUtil.isFirstElement(this)

fun Char.getFirstElement() = HangulUtil.getFirstElement(this)

fun getFirstElements(text: String): String = HangulUtil.getFirstElements(text)

// Lets callers write HangulUtils.f(receiver, ...).
object HangulUtils {
    @JvmStatic
    fun isHangul(c: Char) = HangulUtil.isHangul(c)

    @JvmStatic
    fun isFirstElement(c: Char) = HangulUtil.isFirstElement(c)

    @JvmStatic
    fun getFirstElement(c: Char) = HangulUtil.getFirstElement(c)

    @JvmStatic
    fun getFirstElements(text: String): String = HangulUtil.getFirstElements(text)
}

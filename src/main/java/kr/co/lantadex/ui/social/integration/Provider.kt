/*
 * Names the supported login providers, each with a string value; findByValue maps that string
 * back, returning null when nothing matches.
 */
package kr.co.lantadex.ui.social.integration

enum class Provider(private val value: String) {
    NAVER("naver"),
    GOOGLE_PLUS("google_plus"),
    FACEBOOK("facebook"),
    APPLE("apple");

    companion object {
        @JvmStatic
        fun findByValue(value: String): Provider? {
            return values().firstOrNull { it.value == value }
        }
    }
}

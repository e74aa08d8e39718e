/*
 * Badge states. NULL is an ordinary constant whose toStatus returns the string null, not a Kotlin
 * null.
 */
package kr.co.lantadex.data.entity.log.community

enum class CommunityBadgeStatus {
    NEW, NULL;

    fun toStatus(): String =
        name.lowercase()
}

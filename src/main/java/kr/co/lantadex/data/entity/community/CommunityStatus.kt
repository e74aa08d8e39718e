/*
 * Converts community statuses to and from their lowercase names.
 */
package kr.co.lantadex.data.entity.community

import java.util.Locale

enum class CommunityStatus {
    ALL, WAITING, OPENED, NONE;

    companion object {
        /**
         * The match is exact, so "opened" gives OPENED, but "OPENED" or unknown text falls back to
         * NONE.
         */
        fun from(status: String): CommunityStatus {
            values().forEach {
                if (it.toParam() == status) {
                    return it
                }
            }
            return NONE
        }
    }

    fun toParam(): String = name.lowercase(Locale.US)
}

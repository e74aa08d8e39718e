/*
 * Lists three visibility levels and maps each to and from its lowercase name.
 */
package kr.co.lantadex.data.entity.community

import java.util.Locale

enum class ProfileVisibility {
    PUBLIC, PARTIAL, PRIVATE;

    companion object {
        /**
         * Matching is exact against the lowercase name, and unknown input throws.
         */
        fun getVisibility(name: String): ProfileVisibility {
            return values().find { it.name.lowercase(Locale.US) == name }
                ?: throw IllegalArgumentException("No such visibility")
        }
    }

    fun toParam() = name.lowercase(Locale.US)
}

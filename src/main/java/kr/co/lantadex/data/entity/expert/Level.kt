/*
 * Lists the language proficiency levels. Each level is tied to the lowercase name used in data and
 * a string resource for display.
 */
package kr.co.lantadex.data.entity.expert

import kr.co.lantadex.R

enum class Level(val regularizedName: String,
                 val localizedString: Int)
{
    NATIVE("native", R.string.expert_language_level_native),
    BUSINESS("business", R.string.expert_language_level_business),
    DAILY("daily", R.string.expert_language_level_daily);


    companion object {
        /**
         * Returns null for unknown or null names. Matching is case-sensitive, so "Native" finds
         * nothing.
         */
        fun from(name: String?): Level? {
            return values().find{ it.regularizedName == name }
        }
    }
}

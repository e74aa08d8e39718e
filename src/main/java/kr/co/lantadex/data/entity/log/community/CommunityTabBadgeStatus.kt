/*
 * Badge states for the community tab, each logged as its lowercased name, such as new.
 */
package kr.co.lantadex.data.entity.log.community

import java.util.Locale

enum class CommunityTabBadgeStatus {
    NEW, OPEN, NULL;

    fun toStatus(): String {
        return this.name.lowercase(Locale.getDefault())
    }
}

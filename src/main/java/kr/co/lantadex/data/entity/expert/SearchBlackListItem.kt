/*
 * Pairs an id with a Company for one search blacklist entry. It is parcelable through the
 * Gson-based creator, alongside a constant intent key.
 */
package kr.co.lantadex.data.entity.expert

import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.json.GsonCreator

data class SearchBlackListItem(val id: Long,
                               val company: Company) : AbstractParcel()
{
    companion object {
        @JvmField
        val CREATOR = GsonCreator(SearchBlackListItem::class.java)
        const val SEARCH_BLACKLIST_ITEM_INTENT_KEY = "SEARCH_BLACKLIST_ITEM_INTENT_KEY"
    }
}

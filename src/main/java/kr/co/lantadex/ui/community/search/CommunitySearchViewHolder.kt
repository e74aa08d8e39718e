/*
 * Binds a search result row by passing the item and click callback to its view when that view is a
 * CommunitySearchPostItemView; otherwise nothing is bound.
 */
package kr.co.lantadex.ui.community.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CommunitySearchViewHolder(
    itemView: View, private val onClickSearchPostItem: (SearchPostItem) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    fun bind(searchPostItem: SearchPostItem) {
        (itemView as? CommunitySearchPostItemView)?.bind(
            searchPostItem,
            onClickSearchPostItem
        )
    }
}

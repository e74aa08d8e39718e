/*
 * Supplies the post rows for CommunitySearchAdapter as an ItemBinder, counting, creating and
 * binding rows from its own searchPosts list.
 */
package kr.co.lantadex.ui.community.search

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.ui.common.adapter.ItemBinder

/**
 * 게시글 검색후 게시글 searchPostItem에 대한 호출
 */
class SearchPostAdapter(
    private val context: Context,
    private val onClickSearchPostItem: (SearchPostItem) -> Unit
) : ItemBinder {
    /**
     * This list is public and mutable: CommunitySearchAdapter clears and appends to it directly,
     * and itemCount reads its size.
     */
    val searchPosts = ArrayList<SearchPostItem>()

    override fun itemCount(): Int {
        return searchPosts.size
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CommunitySearchViewHolder(
            itemView = CommunitySearchPostItemView(context),
            onClickSearchPostItem = onClickSearchPostItem
        )
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommunitySearchViewHolder) {
            // position indexes searchPosts directly, so it must lie in 0 until size. Holders of
            // other types are left unbound.
            holder.bind(searchPosts[position])
        }
    }
}

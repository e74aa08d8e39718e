/*
 * Shows a user's posts as a RecyclerView list that can end in a loading footer. ListAdapter
 * compares each submitted list with the previous one using DiffCallback. getItemViewType turns
 * each row into an enum ordinal, and onCreateViewHolder turns that ordinal back into a holder.
 * onBindViewHolder fills only post rows, so the footer needs no data.
 */
package kr.co.lantadex.ui.community.posts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.ViewLoadingItemBinding
import kr.co.lantadex.ui.community.list.holder.BlankViewHolder
import kr.co.lantadex.ui.community.setting.mypage.CommunityMyPostItemView
import kr.co.lantadex.ui.community.setting.mypage.MyPostItem
import kr.co.lantadex.ui.community.setting.mypage.MyPostViewHolder

/**
 * Post rows report clicks to the listener; the loading row has no click handling.
 */
class CommunityUserPostAdapter(
    private val listener: OnPostClickListener
) : ListAdapter<CommunityUserPostListItem, RecyclerView.ViewHolder>(DiffCallback()) {

    interface OnPostClickListener {
        fun onClickPost(myPostItem: MyPostItem)
    }

    /**
     * The view type is the CommunityUserPostListUIType ordinal from the row itself, which
     * onCreateViewHolder maps back to a holder.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).getViewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Finds the enum constant whose ordinal equals viewType; a number that matches no constant
        // gives null and falls to the else branch.
        return when (CommunityUserPostListUIType.values().firstOrNull { it.ordinal == viewType }) {
            CommunityUserPostListUIType.POST_TYPE ->
                MyPostViewHolder(CommunityMyPostItemView(parent.context), listener::onClickPost)
            // Loading and unknown view types both get the loading row
            else -> BlankViewHolder(ViewLoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The writer's profile is shown on every row, since each post carries its own profile
        // visibility.
        if (holder is MyPostViewHolder && item is CommunityUserPostListItem.Post) {
            holder.bind(true, item.myPostItem)
        }
    }

    /**
     * Post rows are matched by post id. Any other pairing falls back to identity, so a Post never
     * matches the Loading row.
     */
    private class DiffCallback : DiffUtil.ItemCallback<CommunityUserPostListItem>() {
        override fun areItemsTheSame(oldItem: CommunityUserPostListItem, newItem: CommunityUserPostListItem): Boolean {
            return if (oldItem is CommunityUserPostListItem.Post && newItem is CommunityUserPostListItem.Post) {
                // Two rows with the same post id count as one row that moved or changed, not as a
                // removal plus an insertion.
                oldItem.myPostItem.post.id == newItem.myPostItem.post.id
            } else {
                oldItem === newItem
            }
        }

        override fun areContentsTheSame(oldItem: CommunityUserPostListItem, newItem: CommunityUserPostListItem): Boolean {
            return if (oldItem is CommunityUserPostListItem.Post && newItem is CommunityUserPostListItem.Post) {
                // Only the post objects are compared with equals, so a change confined to other
                // MyPostItem fields does not rebind the row.
                oldItem.myPostItem.post == newItem.myPostItem.post
            } else {
                // Loading is a single object, so the footer always counts as unchanged against
                // itself.
                oldItem === newItem
            }
        }
    }
}

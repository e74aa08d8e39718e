/*
 * Holds the inflated footer layout as a recyclable row with nothing bound after creation.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import androidx.recyclerview.widget.RecyclerView

import kr.co.lantadex.binding.CommunityUserPostBottomItemBinding

class UserPostsBottomViewHolder(
    val binding: CommunityUserPostBottomItemBinding
): RecyclerView.ViewHolder(binding.root){

}

/*
 * Adds a footer row under the user posts section, shown only while the interface reports at least
 * one post. The row has no per-item data, so bind is empty.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.lantadex.binding.CommunityUserPostBottomItemBinding
import kr.co.lantadex.ui.common.adapter.ItemBinder

class UserPostsBottomBinder (
    private val binderInterface: UserPostsBottomBinderInterface
): ItemBinder {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = UserPostsBottomViewHolder(
        CommunityUserPostBottomItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {

    }

    /**
     * Uses the same greater-than-zero test as UserPostsTitleBinder.
     */
    override fun itemCount(): Int = if (binderInterface.userPostsSize > 0) 1 else 0
}

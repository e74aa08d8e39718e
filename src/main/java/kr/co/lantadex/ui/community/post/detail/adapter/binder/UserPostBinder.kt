/*
 * Supplies the rows that list posts, with data and click handling delegated to
 * UserPostsBinderInterface. bind fetches the Post for a position, shows its title and forwards row
 * taps with the whole Post.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CommunityUserPostItemBinding
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.ui.common.adapter.ItemBinder

class UserPostBinder(
    private val userPostsBinderInterface: UserPostsBinderInterface,
) : ItemBinder {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CommunityUserPostItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UserPostViewHolder(binding)
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item returns before a listener is set, so the row keeps its previous content and
        // listener.
        val userPostItem = userPostsBinderInterface.getUserPostItem(position) ?: return

        // onUserPostClicked does not use the view passed to the listener.
        holder.itemView.setOnClickListener { onUserPostClicked(userPostItem, it) }
        (holder as? UserPostViewHolder)?.bind(userPostItem.title)
    }

    private fun onUserPostClicked(post: Post, view: View) {
        userPostsBinderInterface.onClickUserPost(post)
    }

    override fun itemCount(): Int {
        return userPostsBinderInterface.userPostsSize
    }
}

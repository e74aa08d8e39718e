/*
 * Passes the adapter's bind call on to its PostImageItemView; the cast holds because the
 * constructor accepts only that type.
 */
package kr.co.lantadex.ui.community.post.create.view.image

import androidx.recyclerview.widget.RecyclerView

class PostImageItemViewHolder(itemView: PostImageItemView) : RecyclerView.ViewHolder(itemView) {
    fun bind(imageItem: PostImageItem) {
        (itemView as PostImageItemView).bind(imageItem)
    }
}

/*
 * Holds the single add-image cell, which needs no per-position binding.
 */
package kr.co.lantadex.ui.community.post.create.view.image

import androidx.recyclerview.widget.RecyclerView

class PostImageAddViewHolder(itemView: PostImageAddView) : RecyclerView.ViewHolder(itemView)

/*
 * Both checks compare whole models by equality, so any changed model is handled as a removal plus
 * an insertion rather than an in-place update.
 */
package kr.co.lantadex.ui.community.list.adapter

import androidx.recyclerview.widget.DiffUtil

class CommunityLatestDiffCallback : DiffUtil.ItemCallback<CommunityLatestUIModel>() {
  override fun areItemsTheSame(
    oldItem: CommunityLatestUIModel,
    newItem: CommunityLatestUIModel
  ): Boolean = oldItem == newItem


  override fun areContentsTheSame(
    oldItem: CommunityLatestUIModel,
    newItem: CommunityLatestUIModel
  ): Boolean = oldItem == newItem
}

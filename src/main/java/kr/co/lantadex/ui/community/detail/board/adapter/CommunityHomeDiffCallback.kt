package kr.co.lantadex.ui.community.detail.board.adapter

import androidx.recyclerview.widget.DiffUtil
import kr.co.lantadex.ui.community.detail.board.home.CommunityHomeUIModel

class CommunityHomeDiffCallback : DiffUtil.ItemCallback<CommunityHomeUIModel>() {

  /**
   * Equality is used for identity as well, so an item whose content changes is treated as removed
   * and reinserted, not updated.
   */
  override fun areItemsTheSame(oldItem: CommunityHomeUIModel, newItem: CommunityHomeUIModel): Boolean {
    return oldItem == newItem
  }

  override fun areContentsTheSame(
    oldItem: CommunityHomeUIModel,
    newItem: CommunityHomeUIModel
  ): Boolean {
    return oldItem == newItem
  }
}

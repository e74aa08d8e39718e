/*
 * Both checks compare items with equals(), so an item whose data changes is treated as removed and
 * re-inserted, not updated in place.
 */
package kr.co.lantadex.ui.community.detail.board.adapter

import androidx.recyclerview.widget.DiffUtil
import kr.co.lantadex.ui.community.detail.board.home.CommunityHomeItem

class CommunityHomeDiffCallback : DiffUtil.ItemCallback<CommunityHomeItem>() {

  override fun areItemsTheSame(oldItem: CommunityHomeItem, newItem: CommunityHomeItem): Boolean {
    return oldItem == newItem
  }

  override fun areContentsTheSame(
    oldItem: CommunityHomeItem,
    newItem: CommunityHomeItem
  ): Boolean {
    return oldItem == newItem
  }
}

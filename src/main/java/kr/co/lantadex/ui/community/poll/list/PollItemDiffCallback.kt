/*
 * Tells a ListAdapter-style DiffUtil how to match PollListModel items between list updates.
 */
package kr.co.lantadex.ui.community.poll.list

import androidx.recyclerview.widget.DiffUtil
import kr.co.lantadex.ui.community.poll.adapter.PollListModel

class PollItemDiffCallback : DiffUtil.ItemCallback<PollListModel>() {

    override fun areItemsTheSame(oldItem: PollListModel, newItem: PollListModel): Boolean {
        // Items with equal ids count as the same row, so that row is updated rather than removed
        // and inserted again.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PollListModel, newItem: PollListModel): Boolean {
        // Contents compare with PollListModel's equals, so any change it detects rebinds the row.
        return oldItem == newItem
    }
}

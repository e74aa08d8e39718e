/*
 * Tells ListAdapter how to diff status history rows. A row keeps its identity while historyDate
 * and statusRes both match, and it is redrawn only when == reports a difference.
 */
package kr.co.lantadex.ui.career.status.adapter

import androidx.recyclerview.widget.DiffUtil
import kr.co.lantadex.ui.career.status.item.JobApplicationStatusHistoryItem

class StatusHistoryDiffCallback :
    DiffUtil.ItemCallback<JobApplicationStatusHistoryItem>() {

    override fun areItemsTheSame(
        oldItem: JobApplicationStatusHistoryItem,
        newItem: JobApplicationStatusHistoryItem
    ): Boolean =
        oldItem.historyDate == newItem.historyDate && oldItem.statusRes == newItem.statusRes

    override fun areContentsTheSame(
        oldItem: JobApplicationStatusHistoryItem,
        newItem: JobApplicationStatusHistoryItem
    ): Boolean = oldItem == newItem
}

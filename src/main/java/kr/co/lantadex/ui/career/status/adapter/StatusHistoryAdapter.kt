/*
 * Shows a job application's status history as a single-type list. Each row gets a
 * HistoryViewHolder inflated from the same layout and bound to its item, and
 * StatusHistoryDiffCallback decides which rows change on each submitted list.
 */
package kr.co.lantadex.ui.career.status.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import kr.co.lantadex.binding.CareerJobApplicationStatusHistoryBinding
import kr.co.lantadex.ui.career.status.item.JobApplicationStatusHistoryItem
import kr.co.lantadex.ui.career.status.viewholder.HistoryViewHolder

class StatusHistoryAdapter :
    ListAdapter<JobApplicationStatusHistoryItem, HistoryViewHolder>(StatusHistoryDiffCallback()) {

    /**
     * viewType is ignored because all rows share one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return HistoryViewHolder(
            CareerJobApplicationStatusHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}

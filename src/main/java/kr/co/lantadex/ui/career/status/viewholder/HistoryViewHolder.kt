/*
 * Fills a history row with the status label from a string resource id and the date text exactly as
 * given. It keeps no state, so each bind overwrites both texts.
 */
package kr.co.lantadex.ui.career.status.viewholder

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CareerJobApplicationStatusHistoryBinding
import kr.co.lantadex.ui.career.status.item.JobApplicationStatusHistoryItem

class HistoryViewHolder(
    private val binding: CareerJobApplicationStatusHistoryBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: JobApplicationStatusHistoryItem) {
        binding.txtStatus.setText(item.statusRes)
        binding.txtHistoryDate.text = item.historyDate
    }
}

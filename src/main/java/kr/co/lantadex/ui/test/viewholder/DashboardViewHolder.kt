/*
 * Fills the four dashboard counters from the domain Dashboard, turning each number into text.
 */
package kr.co.lantadex.ui.test.viewholder

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CareerDashboardTestBinding
import kr.co.lantadex.ui.test.adapter.CareerListActions
import kr.co.lantadex.ui.test.item.CareerListItem

class DashboardViewHolder(
    val binding: CareerDashboardTestBinding,
    private val listener: CareerListActions.Callbacks
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(modelBeautiful: CareerListItem.Dashboard) {
        modelBeautiful.dashBoard.let { dashBoard ->
            binding.txtOfferCount.text = dashBoard.jobOffer.accumulated.toString()
            binding.txtMessageCount.text = dashBoard.jobOfferMessage.unread.toString()
            binding.txtFillRequestsCount.text = dashBoard.fillRequest.accumulated.toString()
            binding.txtViewCount.text = dashBoard.profileView.count.toString()
        }
    }
}

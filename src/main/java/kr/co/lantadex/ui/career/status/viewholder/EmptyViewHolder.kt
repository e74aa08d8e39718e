/*
 * Shows the empty-state row. Its message comes from the string resource id carried by EmptyModel
 * and replaces any earlier text on each bind.
 */
package kr.co.lantadex.ui.career.status.viewholder

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CareerJobApplicationStatusEmptyBinding
import kr.co.lantadex.ui.career.status.item.JobApplicationStatusModel

class EmptyViewHolder(
    private val binding: CareerJobApplicationStatusEmptyBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(model: JobApplicationStatusModel.EmptyModel) {
        binding.txtMessage.setText(model.messageRes)
    }
}

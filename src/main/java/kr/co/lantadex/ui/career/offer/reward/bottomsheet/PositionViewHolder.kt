/*
 * Binds one position row: the tint and check mark reflect the model's checked flag, the texts show
 * the company and position names, and a tap hands the job offer to the model's own callback.
 */
package kr.co.lantadex.ui.career.offer.reward.bottomsheet

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.binding.JobOfferAcceptedPositionItemBinding

class PositionViewHolder(private val binding: JobOfferAcceptedPositionItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        model: BottomSheetItem.PositionModel
    ) {
        // The listener is reset on every bind so that a recycled holder reports the model it
        // currently shows.
        binding.root.setOnClickListener { onItemClick(model, it) }
        binding.root.setBackgroundTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    if (model.checked) R.color.contents000 else R.color.contents300
                )
            )
        )
        // INVISIBLE rather than GONE keeps the check mark's space, so a row's layout stays the
        // same whether it is checked or not.
        binding.imgCheck.visibility = if (model.checked) View.VISIBLE else View.INVISIBLE
        binding.txtCompanyName.text = model.jobOffer.organization.name
        binding.txtPositionName.text = model.jobOffer.jobTitle
    }

    private fun onItemClick(model: BottomSheetItem.PositionModel, view: View) {
        // The holder keeps no checked state of its own; the row changes its look only when bind
        // runs again with a new model.
        model.onCheckedPosition.invoke(model.jobOffer)
    }
}

package kr.co.lantadex.ui.career.offer.detail.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.JobOfferDetailDescriptionBinding
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailUIModel

/**
 * One titled section of the offer (title, position, salary, description...). A section without
 * text keeps its title and hides the body.
 */
class OfferDescriptionViewHolder(
    private val binding: JobOfferDetailDescriptionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: JobOfferDetailUIModel.DescriptionModel) {
        binding.txtTitle.text = model.title
        binding.txtDescription.text = model.description
        binding.txtDescription.isVisible = !model.description.isNullOrEmpty()
    }
}

package kr.co.lantadex.ui.career.offer.detail.adapter

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.JobOfferDetailMessageBinding
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailUIModel

/**
 * The message the recruiter wrote with the offer, shown as written.
 */
class OfferMessageViewHolder(
    private val binding: JobOfferDetailMessageBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: JobOfferDetailUIModel.MessageModel) {
        binding.txtMessage.text = model.message
    }
}

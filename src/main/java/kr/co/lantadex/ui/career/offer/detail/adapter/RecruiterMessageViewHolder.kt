package kr.co.lantadex.ui.career.offer.detail.adapter

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.JobOfferDetailRecruiterMessageBinding

/**
 * The row that opens the message to the recruiter. It shows no data, so it is never bound; the
 * click is set once here.
 */
class RecruiterMessageViewHolder(
    binding: JobOfferDetailRecruiterMessageBinding,
    onClickRecruiterMessage: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { onClickRecruiterMessage() }
    }
}

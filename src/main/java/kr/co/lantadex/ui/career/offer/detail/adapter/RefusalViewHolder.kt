/*
 * Fills the banner of a refused offer from a RefusalModel as one line of text.
 */
package kr.co.lantadex.ui.career.offer.detail.adapter

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.binding.JobOfferDetailRefusalBinding
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailUIModel
import kr.co.lantadex.util.DateUtils

/**
 * The banner on a refused offer, with the day it was refused.
 */
class RefusalViewHolder(
    private val binding: JobOfferDetailRefusalBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: JobOfferDetailUIModel.RefusalModel) {
        val resources = binding.txtRefusal.resources
        // The refused label comes first and the formatted response date second, joined by a single
        // space; swapping the two list items would put the date first.
        binding.txtRefusal.text = listOf(
            resources.getString(R.string.job_offer_refused),
            DateUtils.convertFormat(model.respondedAt, resources.getString(R.string.format_print_date))
        ).joinToString(" ")
    }
}

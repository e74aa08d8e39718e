package kr.co.lantadex.ui.career.offer.detail.adapter

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.JobOfferDetailAnswerTipBinding

/**
 * The tip that nudges the user to answer the offer. Its text comes from the layout and its model
 * holds no data, so it is never bound.
 */
class NudgeTipViewHolder(
    binding: JobOfferDetailAnswerTipBinding
) : RecyclerView.ViewHolder(binding.root)

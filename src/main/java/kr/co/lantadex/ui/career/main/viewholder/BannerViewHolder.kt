/*
 * Binds a title model's title and subtitle into the two text views of a recycler row held by the
 * binding.
 */
package kr.co.lantadex.ui.career.main.viewholder

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CareerRecommendationTitleBinding
import kr.co.lantadex.ui.career.main.item.RecommendationJobPostingUIModel

class BannerViewHolder(
    private val binding: CareerRecommendationTitleBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: RecommendationJobPostingUIModel.TitleModel) {
        binding.txtBannerTitle.text = model.title
        binding.txtBannerSubTitle.text = model.subTitle
    }
}

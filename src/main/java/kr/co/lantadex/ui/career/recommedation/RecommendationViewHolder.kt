/*
 * Binds a recommendation banner model to its title, job category and career-year views.
 */
package kr.co.lantadex.ui.career.recommedation

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lantadex.util.StringUtils
import kr.co.lantadex.binding.CareerJobPostingRecommendationBannerBinding
import kr.co.lantadex.ui.career.main.item.CareerMainItem

class RecommendationViewHolder(private val binding: CareerJobPostingRecommendationBannerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(model: CareerMainItem.RecommendationBannerModel) {
        binding.txtTitle.text = model.title
        binding.txtJobCategory.text = model.jobCategory
        binding.txtCareerYear.text = model.careerYear

        // Visibility is set on every bind, to true or false, so a recycled holder never keeps the
        // previous item's state. The label and the value are toggled together.
        val hasRegisteredCareer = StringUtils.isNotNullNorEmpty(model.careerYear)
        binding.txtLabelCareerYear.isVisible = hasRegisteredCareer
        binding.txtCareerYear.isVisible = hasRegisteredCareer
    }
}

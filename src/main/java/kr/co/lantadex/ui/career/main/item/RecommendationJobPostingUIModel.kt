/*
 * Sealed row types for the job-posting recommendation list: a title, a posting with chips, an
 * empty placeholder and a profile banner.
 */
package kr.co.lantadex.ui.career.main.item

import com.lantadex.domain.entity.career.JobPosting
import kr.co.lantadex.ui.career.main.CareerChip

sealed class RecommendationJobPostingUIModel {
    data class TitleModel(
        val title: String?,
        val subTitle: String?,
    ) : RecommendationJobPostingUIModel()

    data class JobPostingModel(
        val jobPosting: JobPosting,
        var isBookmark: Boolean = jobPosting.isBookmark,
        val chips: List<CareerChip>,
    ) : RecommendationJobPostingUIModel()

    object EmptyItem : RecommendationJobPostingUIModel()

    /**
     * Data-class equality compares this lambda by reference, so two banners with different lambda
     * instances are unequal.
     */
    data class ProfileInducementModel(val clickBanner: () -> Unit) : RecommendationJobPostingUIModel()
}

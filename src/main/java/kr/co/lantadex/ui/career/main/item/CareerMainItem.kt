/*
 * Defines the closed set of row kinds a career main list can hold. Each kind carries the data its
 * row shows, plus any callbacks that row sends back to its owner. Because the class is sealed, a
 * `when` over it can cover every kind without an else branch.
 */
package kr.co.lantadex.ui.career.main.item

import com.lantadex.domain.entity.career.JobPosting
import com.lantadex.domain.entity.career.JobPostingSortType
import kr.co.lantadex.data.entity.career.JobPostingCategory
import kr.co.lantadex.ui.career.main.CareerChip

sealed class CareerMainItem {

    data class TitleModel(
        val title: String,
        val paddingTop: Int,
        val titleColor: Int,
        val titleStyle: Int,
    ): CareerMainItem()

    /**
     * Lambda fields take part in data-class equality by reference, so rebuilding a model with a
     * fresh lambda makes it unequal even when its data match.
     */
    data class CountModel(
        val jobPostingCount: Int,
        val sortType: JobPostingSortType,
        val changeSort: (JobPostingSortType) -> Unit,
    ): CareerMainItem()

    data class CategoryModel(
        val categories: List<JobPostingCategory>,
        val defaultJobPostingCategory: JobPostingCategory,
        val onChangedCategory: (JobPostingCategory) -> Unit,
    ): CareerMainItem()

    /**
     * isBookmark starts from the posting's own flag but is a var, so it can change after
     * construction while jobPosting stays as built.
     */
    data class JobPostingModel(
        val jobPosting: JobPosting,
        var isBookmark: Boolean = jobPosting.isBookmark,
        val showBookmark: Boolean = true,
        val chips: List<CareerChip>,
        val onClick: (Int) -> Unit,
        val onClickBookmark: (Int) -> Unit,
    ): CareerMainItem()

    data class BannerModel(
        val onClick: () -> Unit
    ) : CareerMainItem()

    data class RecommendationBannerModel(
        val title: String,
        val jobCategory: String,
        val careerYear: String?
    ) : CareerMainItem()

    data class EmptyModel(
        val paddingTop: Int,
        val imageRes: Int,
        val showImage: Boolean = true,
        val title: String? = null,
        val message: String? = null,
    ) : CareerMainItem()

    /**
     * This kind and LoadingModel carry no data, so each is one shared instance.
     */
    object SeparatorModel : CareerMainItem()

    object LoadingModel : CareerMainItem()

}

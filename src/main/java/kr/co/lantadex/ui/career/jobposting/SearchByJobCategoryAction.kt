/*
 * Starts a search for a chosen category and subcategory pair.
 */
package kr.co.lantadex.ui.career.jobposting

import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.entity.expert.JobSubCategory

/**
 * 하위 카테고리 항목 선택 람다 구현
 */
internal class SearchByJobCategoryAction(
    private val model: JobPostingSearchViewModel,
    private val jobCategory: JobCategory,
    private val jobSubCategory: JobSubCategory
) : () -> Unit {

    override fun invoke() {
        // Only the two names are passed on, not the category objects.
        model.searchByJobCategory(jobCategory.name, jobSubCategory.name)
    }
}

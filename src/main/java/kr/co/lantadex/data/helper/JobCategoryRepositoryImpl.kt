/*
 * Answers job category lookups by passing the API's job category result to an ItemListLoader built
 * for EstimatedJobCategory, along with the JSON key estimated_job_categories.
 */
package kr.co.lantadex.data.helper

import kr.co.lantadex.data.entity.user.EstimatedJobCategory
import kr.co.lantadex.data.retrofit.service.EstimatedJobCategoryApi
import kr.co.lantadex.ui.community.common.ItemListLoader

class JobCategoryRepositoryImpl(
    private val api: EstimatedJobCategoryApi
) : JobCategoryRepository {
    private val jobCategoryCache: ItemListLoader<EstimatedJobCategory> = ItemListLoader(EstimatedJobCategory::class.java)

    /**
     * api.jobCategories() is evaluated anew on every call, before the loader receives it.
     */
    override fun jobCategory(): EstimatedJobCategory? = jobCategoryCache.get(
        api.jobCategories(),
        "estimated_job_categories"
    )
}

/*
 * Loads estimated job categories for experts: the service call runs through an ItemListLoader, and
 * the data JSON it returns is parsed with the shared Gson and mapped to domain entities.
 */
package kr.co.lantadex.data.helper.expert

import kr.co.lantadex.data.entity.expert.api.response.ExpertJobOfferReportEstimatedJobCategoryResponse
import kr.co.lantadex.data.entity.expert.api.response.toEntity
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.retrofit.openprofile.EstimatedJobCategoryService
import kr.co.lantadex.domain.entity.expert.EstimatedJobCategory
import kr.co.lantadex.ui.community.common.ItemListLoader

class ExpertJobCategoryRepository(
    private val api: EstimatedJobCategoryService
) : ExpertJobCategorySource {

    private val executor = ItemListLoader(
        ExpertJobOfferReportEstimatedJobCategoryResponse::class.java
    )

    // 상속받은 함수
    override fun list(): List<EstimatedJobCategory>? {
        val response = executor.execute(api.list())
        // A null payload or a missing category list yields null instead of an empty list, since
        // each step after parsing is a safe call.
        return GsonHolder.gson.fromJson(
            response.data,
            ExpertJobOfferReportEstimatedJobCategoryResponse::class.java
        )?.estimatedJobCategories?.map { it.toEntity() }
    }
}

/*
 * Lists estimated job categories from ExpertJobCategorySource.
 */
package kr.co.lantadex.domain.usecase.expert

import kr.co.lantadex.data.helper.expert.ExpertJobCategorySource
import kr.co.lantadex.domain.entity.expert.EstimatedJobCategory

class GetJobOfferReportEstimatedJobCategoriesUseCase(
    private val expertJobOfferReportEstimatedJobCategoryInteractor: ExpertJobCategorySource
) : GetJobOfferReportEstimatedJobCategories {
    override fun invoke(): List<EstimatedJobCategory> {
        // list() may return null. orEmpty turns that into an empty list, so callers never receive
        // null.
        return expertJobOfferReportEstimatedJobCategoryInteractor.list().orEmpty()
    }
}

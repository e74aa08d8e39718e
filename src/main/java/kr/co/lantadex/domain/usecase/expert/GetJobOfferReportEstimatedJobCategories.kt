/*
 * Declares a query with no parameters for the estimated job categories list.
 */
package kr.co.lantadex.domain.usecase.expert

import kr.co.lantadex.domain.entity.expert.EstimatedJobCategory

interface GetJobOfferReportEstimatedJobCategories {
    operator fun invoke(): List<EstimatedJobCategory>
}

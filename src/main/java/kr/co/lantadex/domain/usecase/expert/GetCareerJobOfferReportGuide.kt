/*
 * Declares a lookup of the job offer report guide by id and campaign string.
 */
package kr.co.lantadex.domain.usecase.expert

import kr.co.lantadex.domain.entity.expert.ExpertCareerJobOfferReportGuide

interface GetCareerJobOfferReportGuide {
    operator fun invoke(id: Long, campaign: String): ExpertCareerJobOfferReportGuide
}

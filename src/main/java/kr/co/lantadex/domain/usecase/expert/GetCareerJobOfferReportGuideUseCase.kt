/*
 * Fetches the job offer report guide by forwarding the id and campaign to
 * JobOfferReportSource.get. It returns that result with no mapping or fallback here.
 */
package kr.co.lantadex.domain.usecase.expert

import kr.co.lantadex.data.helper.expert.JobOfferReportSource
import kr.co.lantadex.domain.entity.expert.ExpertCareerJobOfferReportGuide

class GetCareerJobOfferReportGuideUseCase(
    private val careerJobOfferReportGuideInteractor: JobOfferReportSource
) : GetCareerJobOfferReportGuide {
    override fun invoke(id: Long, campaign: String): ExpertCareerJobOfferReportGuide {
        return careerJobOfferReportGuideInteractor.get(id, campaign)
    }
}

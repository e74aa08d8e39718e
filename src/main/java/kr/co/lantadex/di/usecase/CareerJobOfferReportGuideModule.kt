/*
 * Builds GetCareerJobOfferReportGuide as a new GetCareerJobOfferReportGuideUseCase on each call.
 * It wraps the given JobOfferReportSource, which is passed under the name
 * careerJobOfferReportGuideInteractor.
 */
package kr.co.lantadex.di.usecase

import kr.co.lantadex.data.helper.expert.JobOfferReportSource
import kr.co.lantadex.domain.usecase.expert.GetCareerJobOfferReportGuide
import kr.co.lantadex.domain.usecase.expert.GetCareerJobOfferReportGuideUseCase

object CareerJobOfferReportGuideModule {

    fun provideGetCareerJobOfferReportGuideUseCase(
            careerJobOfferReportGuideInteractor: JobOfferReportSource
    ): GetCareerJobOfferReportGuide = GetCareerJobOfferReportGuideUseCase(
            careerJobOfferReportGuideInteractor = careerJobOfferReportGuideInteractor
    )
}

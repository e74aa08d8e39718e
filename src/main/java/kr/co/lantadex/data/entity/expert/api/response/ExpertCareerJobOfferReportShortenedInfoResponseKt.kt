/*
 * Flattens the wrapped job offer report response into one domain entity.
 */
@file:JvmName("ExpertCareerJobOfferReportShortenedInfoResponseKt")

package kr.co.lantadex.data.entity.expert.api.response

import kr.co.lantadex.domain.entity.expert.ExpertCareerJobOfferReportGuide

/**
 * All three values come from the nested guide object, since the wrapper holds no other data.
 */
fun ExpertCareerJobOfferReportShortenedInfoResponse.toEntity(): ExpertCareerJobOfferReportGuide =
    ExpertCareerJobOfferReportGuide(
        jobCategoryName = this.jobOfferReportGuideResponse.jobCategoryName,
        reportMonth = this.jobOfferReportGuideResponse.reportMonth,
        reportUrl = this.jobOfferReportGuideResponse.reportUrl
    )

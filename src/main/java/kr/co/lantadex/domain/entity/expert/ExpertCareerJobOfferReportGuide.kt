/*
 * Job offer report link for a job category and a report month.
 */
package kr.co.lantadex.domain.entity.expert

data class ExpertCareerJobOfferReportGuide(
    val jobCategoryName: String,
    val reportMonth: String,
    val reportUrl: String
)

/*
 * Contract for loading a job-offer report guide by id and campaign.
 */
package kr.co.lantadex.data.helper.expert

import kr.co.lantadex.domain.entity.expert.ExpertCareerJobOfferReportGuide

interface JobOfferReportSource {
    fun get(id: Long, campaign: String): ExpertCareerJobOfferReportGuide
}

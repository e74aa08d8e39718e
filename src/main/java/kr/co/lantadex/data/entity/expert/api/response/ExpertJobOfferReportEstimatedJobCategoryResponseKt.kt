/*
 * Converts one estimated job category response into its domain entity, copying its id and name.
 */
@file:JvmName("ExpertJobOfferReportEstimatedJobCategoryResponseKt")

package kr.co.lantadex.data.entity.expert.api.response

import kr.co.lantadex.domain.entity.expert.EstimatedJobCategory

fun EstimatedJobCategoryResponse.toEntity(): EstimatedJobCategory =
    EstimatedJobCategory(id = this.id, name = this.name)

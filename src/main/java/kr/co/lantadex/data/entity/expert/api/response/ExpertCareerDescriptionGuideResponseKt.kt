/*
 * Maps the career description guide response to its domain entity by copying both fields
 * unchanged.
 */
@file:JvmName("ExpertCareerDescriptionGuideResponseKt")

package kr.co.lantadex.data.entity.expert.api.response

import kr.co.lantadex.domain.entity.expert.ExpertCareerDescriptionGuide

/**
 * A null job category name in the response stays null in the entity.
 */
fun ExpertCareerDescriptionGuideResponse.toEntity(): ExpertCareerDescriptionGuide =
    ExpertCareerDescriptionGuide(
        jobCategoryName = this.jobCategoryName,
        description = this.description
    )

/*
 * Converts a domain JobPostingSearch into the remote search request body. Most fields are copied
 * as they are, and enum-like fields are unwrapped to their value property.
 */
package com.lantadex.data.remote.career.search

import com.lantadex.domain.entity.career.JobPostingSearch

fun JobPostingSearch.toDataEntity() =
    JobPostingSearchRequest.Body(
        jobCategoryIds = this.jobCategoryIds,
        jobCategoryNames =
            this.jobCategoryNames.map {
                JobPostingSearchRequest.JobCategoryName(
                    level1 = it.level1,
                    level2 = if (it.level2 == "전체") null else it.level2,
                )
            },
        keywords = this.keywords,
        skills = this.skills,
        organizationType = this.organizationType.value,
        careerYear = this.careerYear,
        minExperience = this.minExperience,
        maxExperience = this.maxExperience,
        applicationType = this.applicationType.value,
        addresses = this.addresses,
        companySizes = this.companySizes.map { it.value },
    )

package com.lantadex.data.remote.response.career

import com.lantadex.domain.entity.career.JobPosting

/**
 * isBookmark is true only when starred_job_posting is present. A missing normalized_address makes
 * both address levels null.
 */
fun JobPostingResponse.toDomainEntity(): JobPosting {
    return JobPosting(
        id = id,
        title = title,
        status = status,
        endsAt = endsAt,
        normalizedAddress1 = normalizedAddress?.level1,
        normalizedAddress2 = normalizedAddress?.level2,
        minExperience = minExperience,
        maxExperience = maxExperience,
        isBookmark = starredJobPosting != null,
        organization = organization?.toDomainEntity(),
        application = application?.toDomainEntity()
    )
}

object JobPostingMapper {
    fun toDomainEntity(response: JobPostingResponse) = response.toDomainEntity()
}

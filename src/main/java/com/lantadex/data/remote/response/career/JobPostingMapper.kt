package com.lantadex.data.remote.response.career

import com.lantadex.domain.entity.career.JobPosting

/**
 * isSaved is true only when starred_job_posting is present. A missing normalized_address makes
 * both address levels null.
 */
fun JobPostingResponse.toDomainEntity(): JobPosting {
    return JobPosting(
        id = id,
        title = title,
        status = status,
        endsAt = endsAt,
        level1Address = normalizedAddress?.level1,
        level2Address = normalizedAddress?.level2,
        minExperience = minExperience,
        maxExperience = maxExperience,
        isSaved = starredJobPosting != null,
        organization = organization?.toDomainEntity(),
        jobApplication = application?.toDomainEntity()
    )
}

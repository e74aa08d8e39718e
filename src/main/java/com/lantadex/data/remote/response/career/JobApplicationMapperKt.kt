/*
 * Maps a decoded job application to the domain entity, converting the status through its own
 * mapper and copying ids and timestamps as they are.
 */
package com.lantadex.data.remote.response.career

import com.lantadex.domain.entity.career.JobApplication

/**
 * phone and email are not passed on, so the entity never receives them.
 */
fun JobApplicationResponse.toDomainEntity(): JobApplication =
    JobApplication(
        id = id,
        jobPostingId = jobPostingId,
        status = status.toDomainEntity(),
        latestReadAt = latestReadAt,
        appliedAt = appliedAt,
        resumeAcceptedAt = resumeAcceptedAt,
        finalAcceptedAt = finalAcceptedAt,
        rejectedAt = rejectedAt,
    )

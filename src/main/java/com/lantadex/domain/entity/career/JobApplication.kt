/*
 * Immutable value for one application, linked to a posting by jobPostingId.
 */
package com.lantadex.domain.entity.career

import java.util.Date

/**
 * appliedAt is the only date that cannot be null.
 */
data class JobApplication(
    val id: Int,
    val jobPostingId: Int,
    val status: JobApplicationStatus?,
    val latestReadAt: Date?,
    val appliedAt: Date,
    val resumeAcceptedAt: Date?,
    val finalAcceptedAt: Date?,
    val rejectedAt: Date?,
)

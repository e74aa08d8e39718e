/*
 * Flattens the nested status counts into a JobApplicationCount. The top-level total is not passed
 * on, so only the four per-status figures carry over.
 */
@file:JvmName("JobApplicationCountResponseKt")

package kr.co.lantadex.data.entity.career.response

import kr.co.lantadex.data.entity.career.JobApplicationCount

fun JobApplicationCountResponse.toEntity(): JobApplicationCount =
    JobApplicationCount(
        applied = status.applied,
        resumeAccepted = status.resumeAccept,
        finalAccepted = status.finalAccept,
        rejected = status.rejected
    )

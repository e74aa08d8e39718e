/*
 * Translates the wire status enum into the domain status enum, one value to one value.
 */
package com.lantadex.data.remote.response.career

import com.lantadex.domain.entity.career.JobApplicationStatus

/**
 * The when has no else branch, so adding a value to JobApplicationStatusResponse stops this from
 * compiling until that value gets a mapping; the return type is inferred as JobApplicationStatus.
 */
fun JobApplicationStatusResponse.toDomainEntity() =
    when (this) {
        JobApplicationStatusResponse.APPLIED -> JobApplicationStatus.APPLIED
        JobApplicationStatusResponse.RESUME_ACCEPTED -> JobApplicationStatus.RESUME_ACCEPTED
        JobApplicationStatusResponse.FINAL_ACCEPTED -> JobApplicationStatus.FINAL_ACCEPTED
        JobApplicationStatusResponse.REJECTED -> JobApplicationStatus.REJECTED
    }

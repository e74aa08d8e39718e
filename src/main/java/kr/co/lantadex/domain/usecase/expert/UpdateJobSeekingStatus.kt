/*
 * Declares an update of a profile's job-seeking status string that returns the updated profile.
 */
package kr.co.lantadex.domain.usecase.expert

import kr.co.lantadex.data.entity.expert.ExpertProfile

interface UpdateJobSeekingStatus {
    data class Output(val profile: ExpertProfile)

    operator fun invoke(profileId: Long, jobSeekingStatus: String): Output
}

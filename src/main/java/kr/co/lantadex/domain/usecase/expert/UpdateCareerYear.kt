/*
 * Declares an update of one profile's career year that returns the updated profile.
 */
package kr.co.lantadex.domain.usecase.expert

import kr.co.lantadex.data.entity.expert.ExpertProfile

interface UpdateCareerYear {
    data class Output(val profile: ExpertProfile)

    operator fun invoke(profileId: Long, careerYear: Int): Output
}

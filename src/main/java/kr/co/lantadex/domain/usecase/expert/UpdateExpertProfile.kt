/*
 * Declares a whole-profile update through a named method instead of invoke. It returns the updated
 * profile.
 */
package kr.co.lantadex.domain.usecase.expert

import kr.co.lantadex.data.entity.expert.ExpertProfile

interface UpdateExpertProfile {
    data class Output(val profile: ExpertProfile)

    fun updateProfile(profileId: Long, profile: ExpertProfile): Output
}

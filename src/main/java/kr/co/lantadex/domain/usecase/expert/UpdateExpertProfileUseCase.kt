/*
 * Passes the id and the full ExpertProfile to ExpertProfileService.updateProfile. It posts the
 * updated profile to DataBus and returns it in Output.
 */
package kr.co.lantadex.domain.usecase.expert

import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult

class UpdateExpertProfileUseCase(
    private val expertInteractor: ExpertProfileService
) : UpdateExpertProfile {
    override fun updateProfile(profileId: Long, profile: ExpertProfile): UpdateExpertProfile.Output {
        val updatedProfile = expertInteractor.updateProfile(
            profileId,
            profile
        )
        // Observers receive the profile the service returned rather than the one passed in, so
        // they see any changes the service made.
        DataBus.get().notify(DataResult.updated(updatedProfile))
        return UpdateExpertProfile.Output(profile = updatedProfile)
    }
}

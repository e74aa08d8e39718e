/*
 * Carries out the profile update after sign up. It calls the profile service synchronously,
 * publishes the returned profile on the DataBus as updated, and wraps it in the use case Output.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit

import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult

class ExpertProfileUpdater(
    private val expertInteractor: ExpertProfileService
) : UpdateProfileAfterSignUpUseCase {

    override fun update(input: UpdateProfileAfterSignUpUseCase.Input): UpdateProfileAfterSignUpUseCase.Output {
        val profile = expertInteractor.updateProfile(input.profileId, input.profile)
        // Skipped if updateProfile throws; the exception then reaches the caller instead.
        DataBus.get().notify(DataResult.updated(profile))
        return UpdateProfileAfterSignUpUseCase.Output(profile)
    }

}

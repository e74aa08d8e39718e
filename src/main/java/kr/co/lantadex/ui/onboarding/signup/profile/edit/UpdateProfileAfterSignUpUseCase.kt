/*
 * Declares the synchronous update contract that the presenter calls. Input carries the id
 * separately from the profile, and Output returns the saved profile.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit

import kr.co.lantadex.data.entity.expert.ExpertProfile

interface UpdateProfileAfterSignUpUseCase {

    fun update(input: Input): Output

    data class Input(val profileId: Long,
                     val profile: ExpertProfile)

    data class Output(val updatedProfile: ExpertProfile)

}

/*
 * Sends a single career to ExpertProfileService.updateProfile as a one-element list under the
 * careers_attributes key. It publishes the result on DataBus and returns it.
 */
package kr.co.lantadex.domain.usecase.expert

import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult

class UpdateExpertCareerUseCase(
    val expertInteractor: ExpertProfileService
) : UpdateExpertCareer {
    override fun invoke(input: UpdateExpertCareer.Input): UpdateExpertCareer.Output {
        // Each call carries exactly one career. Changing several careers takes several calls, and
        // each call emits its own notification.
        val profile = expertInteractor.updateProfile(
            input.profileId,
            listOf(input.career),
            "careers_attributes"
        )
        DataBus.get().notify(DataResult.updated(profile))
        return UpdateExpertCareer.Output(profile = profile)
    }
}

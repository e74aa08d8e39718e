/*
 * Updates the career year through ExpertProfileService. It then broadcasts the returned profile on
 * DataBus as an updated result before returning it.
 */
package kr.co.lantadex.domain.usecase.expert

import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult

class UpdateCareerYearUseCase(
    private val expertInteractor: ExpertProfileService
) : UpdateCareerYear {
    override fun invoke(profileId: Long, careerYear: Int): UpdateCareerYear.Output {
        val profile = expertInteractor.updateCareerYear(
            profileId,
            careerYear
        )
        // The notification is sent only after the service call returns. If the service throws,
        // nothing is sent and the exception reaches the caller.
        DataBus.get().notify(DataResult.updated(profile))
        return UpdateCareerYear.Output(profile = profile)
    }
}

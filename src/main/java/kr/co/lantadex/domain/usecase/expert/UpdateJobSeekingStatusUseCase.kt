/*
 * Updates the job-seeking status through ExpertProfileService and broadcasts the updated profile
 * on DataBus. It then returns that profile, passing the status string through as given.
 */
package kr.co.lantadex.domain.usecase.expert

import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult

class UpdateJobSeekingStatusUseCase(
    private val expertInteractor: ExpertProfileService
) : UpdateJobSeekingStatus {
    override fun invoke(profileId: Long, jobSeekingStatus: String): UpdateJobSeekingStatus.Output {
        val profile = expertInteractor.updateJobSeekingStatus(
            profileId,
            jobSeekingStatus
        )
        // The notification goes out only after updateJobSeekingStatus returns. An exception from
        // the service skips it and reaches the caller.
        DataBus.get().notify(DataResult.updated(profile))
        return UpdateJobSeekingStatus.Output(profile = profile)
    }
}

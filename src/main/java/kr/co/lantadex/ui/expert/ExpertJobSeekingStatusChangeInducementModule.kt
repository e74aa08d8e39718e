/*
 * Wires the job-seeking status change screen. The activity serves as the presenter's view. Two use
 * cases, one for profile updates and one for job-seeking status updates, share the expert profile
 * service. A remote config object holds the screen's inducement settings.
 */
package kr.co.lantadex.ui.expert

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileJobSeekingStatusUpdateInducement
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.domain.usecase.expert.UpdateExpertProfile
import kr.co.lantadex.domain.usecase.expert.UpdateExpertProfileUseCase
import kr.co.lantadex.domain.usecase.expert.UpdateJobSeekingStatus
import kr.co.lantadex.domain.usecase.expert.UpdateJobSeekingStatusUseCase
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.expert.update.jogseekingstatus.JobSeekingStatusChangePresenter

@Module
class ExpertJobSeekingStatusChangeInducementModule {
	
	@Provides
	fun provideView(activity: InjectionActivity): JobSeekingStatusChangePresenter.View {
		// Throws ClassCastException when the activity does not implement
		// JobSeekingStatusChangePresenter.View.
		return activity as JobSeekingStatusChangePresenter.View
	}
	
	@Provides
	fun provideUpdateUpdateProfileUseCase(expertInteractor: ExpertProfileService): UpdateExpertProfile {
		// The method is unscoped, so each request builds a new UpdateExpertProfileUseCase.
		return UpdateExpertProfileUseCase(expertInteractor)
	}
	
	@Provides
	fun provideUpdateProfileJobSeekingStatusUseCase(expertInteractor: ExpertProfileService): UpdateJobSeekingStatus {
		// Wraps the same profile service in UpdateJobSeekingStatusUseCase, with a new instance per
		// request.
		return UpdateJobSeekingStatusUseCase(expertInteractor)
	}
	
	@Provides
	fun provideProfileJobSeekingStatusUpdateInducementConfig(): RemoteConfigProfileJobSeekingStatusUpdateInducement {
		// Asks RemoteConfigManager for the config under the key jobSeekingStatusUpdateInducement,
		// typed as RemoteConfigProfileJobSeekingStatusUpdateInducement. Because the method is
		// unscoped, the lookup runs again on each injection.
		return RemoteConfigManager.getConfigByType(RemoteConfigProfileJobSeekingStatusUpdateInducement::class.java, "jobSeekingStatusUpdateInducement")
	}
}

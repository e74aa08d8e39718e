/*
 * Dagger module for the job offer guide screen. It casts the injected activity to the guide view
 * and wraps the ExpertProfileService binding in two use cases, one for profile updates and one for
 * job-seeking status. It also reads the guide contents from remote config.
 */
package kr.co.lantadex.ui.career.offer

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigJobOfferGuideContents
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.domain.usecase.expert.UpdateExpertProfile
import kr.co.lantadex.domain.usecase.expert.UpdateExpertProfileUseCase
import kr.co.lantadex.domain.usecase.expert.UpdateJobSeekingStatus
import kr.co.lantadex.domain.usecase.expert.UpdateJobSeekingStatusUseCase
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.career.offer.guide.JobOfferGuidePresenter.JobOfferGuideView

@Module
class JobOfferGuideModule {
    // The injected activity implements the view contract
    @Provides
    fun provideView(activity: InjectionActivity): JobOfferGuideView {
        return activity as JobOfferGuideView
    }

    @Provides
    fun provideUpdateProfileUseCaseInteractor(expertInteractor: ExpertProfileService): UpdateExpertProfile {
        // The method has no scope annotation, so every injection site gets a new use case around
        // the provided service.
        return UpdateExpertProfileUseCase(expertInteractor)
    }

    @Provides
    fun provideUpdateProfileJobSeekingStatusUseCase(expertInteractor: ExpertProfileService): UpdateJobSeekingStatus {
        return UpdateJobSeekingStatusUseCase(expertInteractor)
    }

    @Provides
    fun provideJobOfferGuideContentConfig(): RemoteConfigJobOfferGuideContents {
        // The lookup uses the key "jobOfferGuideContents" and the same type as JobOfferModule, so
        // the guide and list screens read one config entry.
        return RemoteConfigManager.getConfigByType(
            RemoteConfigJobOfferGuideContents::class.java,
            "jobOfferGuideContents"
        )
    }
}

/*
 * Supplies the master card screen's dependencies: the fragment cast to MasterCardPresenter2.View2,
 * a job-seeking-status update use case wrapping ExpertProfileService, and the profile
 * exclude-induce remote config read under a fixed key.
 */
package kr.co.lantadex.ui.myprofile

import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileExcludeInduce
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.domain.usecase.expert.UpdateJobSeekingStatus
import kr.co.lantadex.domain.usecase.expert.UpdateJobSeekingStatusUseCase
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.myprofile.mastercard.MasterCardPresenter2

class MasterCardModule {
    fun provideMasterCardView(fragment: InjectionFragment): MasterCardPresenter2.View2 = fragment as MasterCardPresenter2.View2

    /**
     * A new use case is built on every call, wrapping whichever ExpertProfileService instance is
     * passed in.
     */
    fun provideUpdateProfileJobSeekingStatusUseCase(expertInteractor: ExpertProfileService): UpdateJobSeekingStatus =
        UpdateJobSeekingStatusUseCase(expertInteractor)

    fun provideProfileExcludeInduceConfig(): RemoteConfigProfileExcludeInduce =
        RemoteConfigManager.getConfigByType(RemoteConfigProfileExcludeInduce::class.java, "profileExcludeInduceConfig")
}

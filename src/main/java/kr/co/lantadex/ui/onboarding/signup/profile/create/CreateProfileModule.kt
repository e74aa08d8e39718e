/*
 * A Dagger module that supplies the create-profile screen's collaborators. It exposes the injected
 * activity as the presenter's view and wraps the expert profile and estimated-position services in
 * their use-case implementations. It also reads the profile-exclusion rule from remote config.
 * None of the @Provides methods is scoped, so each request builds a new object.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.create

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileExcludeInduce
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.data.helper.user.EstimatedPositionSource as EstimatedPositionSourceInteractor
import kr.co.lantadex.domain.usecase.estimatedposition.EstimatedPositionSource
import kr.co.lantadex.domain.usecase.estimatedposition.EstimatedPositionSourceImpl
import kr.co.lantadex.domain.usecase.expert.CreateExpertProfile
import kr.co.lantadex.domain.usecase.expert.CreateExpertProfileUseCase
import kr.co.lantadex.third.RemoteConfigManager

@Module
class CreateProfileModule {

    @Provides
    fun provideView(activity: InjectionActivity): CreateProfilePresenter.CreateProfileView {
        // Unchecked cast: the activity bound as InjectionActivity must implement
        // CreateProfileView, or injection throws ClassCastException.
        return activity as CreateProfilePresenter.CreateProfileView
    }

    @Provides
    fun provideCreateProfileUseCase(
        expertInteractor: ExpertProfileService
    ): CreateExpertProfile {
        return CreateExpertProfileUseCase(expertInteractor)
    }

    @Provides
    fun provideEstimatePositionGroupUseCase(estimatedPositionGroupInteractor: EstimatedPositionSourceInteractor): EstimatedPositionSource {
        return EstimatedPositionSourceImpl(estimatedPositionGroupInteractor)
    }

    @Provides
    fun provideProfileExcludeInducementConfig(): RemoteConfigProfileExcludeInduce {
        // Read when injection happens, under the key profileExcludeInduceConfig. The presenter
        // checks it only when the estimated position has not already forced exclusion.
        return RemoteConfigManager.getConfigByType(
            RemoteConfigProfileExcludeInduce::class.java,
            "profileExcludeInduceConfig"
        )
    }
}

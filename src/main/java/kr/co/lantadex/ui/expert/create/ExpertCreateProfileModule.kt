/*
 * Dagger module for the create-profile screen. It casts the injecting activity to the presenter's
 * view interface, which throws at injection if the activity doesn't implement it. It also builds
 * the create-profile use case on top of ExpertProfileService.
 */
package kr.co.lantadex.ui.expert.create

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.domain.usecase.expert.CreateExpertProfile
import kr.co.lantadex.domain.usecase.expert.CreateExpertProfileUseCase

@Module
class ExpertCreateProfileModule {

    @Provides
    fun provideView(activity: InjectionActivity): ExpertCreateProfilePresenter.ExpertCreateProfileView {
        return activity as ExpertCreateProfilePresenter.ExpertCreateProfileView
    }

    @Provides
    fun provideCreateProfileUseCase(expertInteractor: ExpertProfileService): CreateExpertProfile {
        return CreateExpertProfileUseCase(expertInteractor = expertInteractor)
    }
}

/*
 * Gives the profile enhancement screen its view, which is the injected activity, and two use cases
 * built on the same ExpertProfileService binding: one updates the profile and one updates the
 * career year.
 */
package kr.co.lantadex.ui.expert

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.domain.usecase.expert.UpdateCareerYear
import kr.co.lantadex.domain.usecase.expert.UpdateCareerYearUseCase
import kr.co.lantadex.domain.usecase.expert.UpdateExpertProfile
import kr.co.lantadex.domain.usecase.expert.UpdateExpertProfileUseCase
import kr.co.lantadex.ui.expert.update.enhancement.ProfileEnhancementPresenter

@Module
class ExpertEnhancementModule {
	
	@Provides
	fun provideView(activity: InjectionActivity): ProfileEnhancementPresenter.EnhancementView {
		// The activity must implement EnhancementView, or this cast throws ClassCastException.
		return activity as ProfileEnhancementPresenter.EnhancementView
	}
	
	/**
	 * The method is unscoped, so each request gets a new use case instance.
	 */
	@Provides
	fun provideUpdateProfileUseCase(expertInteractor: ExpertProfileService): UpdateExpertProfile {
		return UpdateExpertProfileUseCase(expertInteractor)
	}
	
	/**
	 * Takes the same ExpertProfileService dependency as the profile use case, wrapped in
	 * UpdateCareerYearUseCase.
	 */
	@Provides
	fun provideUpdateProfileCareerYearUseCase(expertInteractor: ExpertProfileService): UpdateCareerYear {
		return UpdateCareerYearUseCase(expertInteractor)
	}
}

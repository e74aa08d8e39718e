/*
 * Supplies the academic history edit screen with its presenter view and a profile-update use case
 * built on the expert profile service.
 */
package kr.co.lantadex.ui.expert

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.domain.usecase.expert.UpdateExpertProfile
import kr.co.lantadex.domain.usecase.expert.UpdateExpertProfileUseCase
import kr.co.lantadex.ui.expert.update.academy.AcademicHistoryEditPresenter

@Module
class AcademicHistoryEditModule {
	
	@Provides
	fun provideAcademicHistoryEditView(activity: InjectionActivity): AcademicHistoryEditPresenter.AcademicHistoryEditView {
		// Casts the injected activity to the presenter's view, so an activity that lacks
		// AcademicHistoryEditView fails with ClassCastException.
		return activity as AcademicHistoryEditPresenter.AcademicHistoryEditView
	}
	
	/**
	 * The method is unscoped, so each request builds a new UpdateExpertProfileUseCase.
	 */
	@Provides
	fun provideUpdateProfileUseCase(expertInteractor: ExpertProfileService): UpdateExpertProfile {
		return UpdateExpertProfileUseCase(expertInteractor)
	}
}

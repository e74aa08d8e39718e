/*
 * Gives the career edit screen its presenter view, which is the injected activity, and a use case
 * that fetches career description guides from CareerDescriptionGuideSource.
 */
package kr.co.lantadex.ui.expert

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.data.helper.expert.CareerDescriptionGuideSource
import kr.co.lantadex.domain.usecase.expert.GetExpertCareerDescriptionGuide
import kr.co.lantadex.domain.usecase.expert.GetExpertCareerDescriptionGuideUseCase
import kr.co.lantadex.ui.expert.update.career.CareerEditPresenter

@Module
class CareerEditModule {
	
	@Provides
	fun provideCareerEditView(activity: InjectionActivity): CareerEditPresenter.CareerEditView {
		// Throws ClassCastException when the activity does not implement CareerEditView.
		return activity as CareerEditPresenter.CareerEditView
	}
	
	/**
	 * The method is unscoped, so each injection wraps the graph's guide source in a fresh use
	 * case.
	 */
	@Provides
	fun provideGetCareerDescriptionUseCase(careerDescriptionGuideInteractor: CareerDescriptionGuideSource): GetExpertCareerDescriptionGuide {
		return GetExpertCareerDescriptionGuideUseCase(careerDescriptionGuideInteractor)
	}
}

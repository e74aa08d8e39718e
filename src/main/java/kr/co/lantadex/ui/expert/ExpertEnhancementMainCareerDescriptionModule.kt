/*
 * Supplies the career description screens with their view, a career-update use case and a
 * description-guide use case. Both the main and the by-task list subcomponents use these bindings,
 * so any activity they inject must satisfy the same view cast.
 */
package kr.co.lantadex.ui.expert

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.data.helper.expert.CareerDescriptionGuideSource
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.domain.usecase.expert.GetExpertCareerDescriptionGuide
import kr.co.lantadex.domain.usecase.expert.GetExpertCareerDescriptionGuideUseCase
import kr.co.lantadex.domain.usecase.expert.UpdateExpertCareer
import kr.co.lantadex.domain.usecase.expert.UpdateExpertCareerUseCase
import kr.co.lantadex.ui.expert.update.enhancement.careerdescription.CareerDescriptionPresenter

@Module
class ExpertEnhancementMainCareerDescriptionModule {
	
	@Provides
	fun provideView(activity: InjectionActivity): CareerDescriptionPresenter.CareerDescriptionView {
		// Throws ClassCastException for any injected activity that does not implement
		// CareerDescriptionView.
		return activity as CareerDescriptionPresenter.CareerDescriptionView
	}
	
	/**
	 * Builds a new UpdateExpertCareerUseCase on each request, because the method is unscoped.
	 */
	@Provides
	fun provideUpdateProfileCareerUseCase(expertInteractor: ExpertProfileService): UpdateExpertCareer {
		return UpdateExpertCareerUseCase(expertInteractor)
	}
	
	/**
	 * Wraps the guide source the graph supplies in a new GetExpertCareerDescriptionGuideUseCase.
	 */
	@Provides
	fun provideGetCareerDescriptionUseCase(careerDescriptionGuideInteractor: CareerDescriptionGuideSource): GetExpertCareerDescriptionGuide {
		return GetExpertCareerDescriptionGuideUseCase(careerDescriptionGuideInteractor)
	}
}

/*
 * Binds the main career description view to the injected activity and supplies a career-update use
 * case built on the expert profile service.
 */
package kr.co.lantadex.ui.expert

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.domain.usecase.expert.UpdateExpertCareer
import kr.co.lantadex.domain.usecase.expert.UpdateExpertCareerUseCase
import kr.co.lantadex.ui.expert.update.enhancement.careerdescription.ExpertEnhancementMainCareerDescriptionPresenter

@Module
class ExpertEnhancementCareerDescriptionModule {
	
	@Provides
	fun provideView(activity: InjectionActivity): ExpertEnhancementMainCareerDescriptionPresenter.ExpertEnhancementMainCareerDescriptionView {
		// The cast fails with ClassCastException when the activity does not implement
		// ExpertEnhancementMainCareerDescriptionView.
		return activity as ExpertEnhancementMainCareerDescriptionPresenter.ExpertEnhancementMainCareerDescriptionView
	}
	
	/**
	 * Because the method is unscoped, each request builds a new UpdateExpertCareerUseCase.
	 */
	@Provides
	fun provideUpdateProfileCareerUseCase(expertInteractor: ExpertProfileService): UpdateExpertCareer {
		return UpdateExpertCareerUseCase(expertInteractor)
	}
}

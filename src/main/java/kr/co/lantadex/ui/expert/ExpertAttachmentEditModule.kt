/*
 * Wires the attachment edit screen: the activity serves as the presenter's view, and a portfolio
 * updater built from the scheduler provider and the expert profile service is exposed as
 * PortfolioUpdate.
 */
package kr.co.lantadex.ui.expert

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.ui.expert.update.portfolio.ExpertAttachmentEditPresenter
import kr.co.lantadex.ui.expert.update.portfolio.ExpertPortfolioUpdater
import kr.co.lantadex.ui.expert.update.portfolio.PortfolioUpdate
import kr.co.lantadex.util.scheduler.SchedulerProvider

@Module
class ExpertAttachmentEditModule {
	
	@Provides
	fun provideView(activity: InjectionActivity): ExpertAttachmentEditPresenter.ExpertAttachmentEditView {
		// Throws ClassCastException if the activity does not implement ExpertAttachmentEditView.
		return activity as ExpertAttachmentEditPresenter.ExpertAttachmentEditView
	}
	
	/**
	 * Consumers receive the PortfolioUpdate interface, not the concrete ExpertPortfolioUpdater.
	 */
	@Provides
	fun provideUpdateAttachmentUseCaseInteractor(schedulerProvider: SchedulerProvider, expertInteractor: ExpertProfileService): PortfolioUpdate {
		return ExpertPortfolioUpdater(schedulerProvider, expertInteractor)
	}
}

/*
 * Binds only the temporal career edit view: the injected activity cast to TemporalCareerEditView,
 * which throws ClassCastException if the activity does not implement it.
 */
package kr.co.lantadex.ui.expert

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.expert.update.career.TemporalCareerEditPresenter

@Module
class TemporalCareerEditModule {
	
	@Provides
	fun provideTemporalCareerEditView(activity: InjectionActivity): TemporalCareerEditPresenter.TemporalCareerEditView {
		return activity as TemporalCareerEditPresenter.TemporalCareerEditView
	}
}

/*
 * Binds the fragment as the career year view, casting it to CareerYearView, which throws
 * ClassCastException if the fragment does not implement it.
 */
package kr.co.lantadex.ui.expert

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.ui.expert.update.extra.ExpertCareerYearPresenter

@Module
class ExpertExtraCareerModule {
	
	@Provides
	fun provideView(fragment: InjectionFragment): ExpertCareerYearPresenter.CareerYearView {
		return fragment as ExpertCareerYearPresenter.CareerYearView
	}
}

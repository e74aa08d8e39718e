/*
 * Binds the industry search fragment as IndustrySearchView. The cast throws ClassCastException if
 * the fragment does not implement it.
 */
package kr.co.lantadex.ui.expert

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.ui.expert.search.industry.ExpertSearchIndustryPresenter

@Module
class ExpertSearchIndustryModule {
	
	@Provides
	fun provideExpertSearchIndustryView(fragment: InjectionFragment): ExpertSearchIndustryPresenter.IndustrySearchView {
		return fragment as ExpertSearchIndustryPresenter.IndustrySearchView
	}
}

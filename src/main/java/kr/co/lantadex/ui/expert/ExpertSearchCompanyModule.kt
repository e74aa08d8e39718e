/*
 * Supplies the company search fragment as its presenter's view, along with a SearchModel that has
 * search mode enabled.
 */
package kr.co.lantadex.ui.expert

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.entity.model.SearchModel
import kr.co.lantadex.ui.expert.search.company.ExpertSearchCompanyPresenter

@Module
class ExpertSearchCompanyModule {
	
	@Provides
	fun provideExpertSearchCompanyView(fragment: InjectionFragment): ExpertSearchCompanyPresenter.ExpertSearchCompanyView {
		return fragment as ExpertSearchCompanyPresenter.ExpertSearchCompanyView
	}
	
	/**
	 * Sets search mode on a fresh SearchModel, the same as the autocomplete module does. The job
	 * category and skill modules do not make this call.
	 */
	@Provides
	fun provideSearchModel(): SearchModel {
		val searchModel = SearchModel()
		searchModel.setSearchMode(true)
		return searchModel
	}
}

/*
 * Provides the job category search fragment as its presenter's view, together with a new
 * SearchModel.
 */
package kr.co.lantadex.ui.expert

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.entity.model.SearchModel
import kr.co.lantadex.ui.expert.search.job.ExpertSearchJobCategoryPresenter

@Module
class ExpertSearchJobCategoryModule {
	
	@Provides
	fun provideExpertSearchJobCategoryView(fragment: InjectionFragment): ExpertSearchJobCategoryPresenter.ExpertSearchJobCategoryView {
		return fragment as ExpertSearchJobCategoryPresenter.ExpertSearchJobCategoryView
	}
	
	/**
	 * Returns the model without calling setSearchMode, so its mode is whatever the SearchModel
	 * constructor leaves.
	 */
	@Provides
	fun provideSearchModel(): SearchModel {
		return SearchModel()
	}
}

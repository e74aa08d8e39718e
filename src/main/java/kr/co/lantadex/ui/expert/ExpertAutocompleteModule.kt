/*
 * Supplies the autocomplete fragment as the presenter's view, together with a SearchModel that has
 * search mode switched on.
 */
package kr.co.lantadex.ui.expert

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.entity.model.SearchModel
import kr.co.lantadex.ui.expert.search.autocomplete.AutocompletePresenter

@Module
class ExpertAutocompleteModule {
	
	@Provides
	fun provideExpertAutocompleteView(fragment: InjectionFragment): AutocompletePresenter.AutocompleteView {
		return fragment as AutocompletePresenter.AutocompleteView
	}
	
	/**
	 * Search mode is set before the model is handed out, unlike the job category and skill
	 * modules, which skip this call.
	 */
	@Provides
	fun provideSearchModel(): SearchModel {
		val searchModel = SearchModel()
		searchModel.setSearchMode(true)
		return searchModel
	}
}

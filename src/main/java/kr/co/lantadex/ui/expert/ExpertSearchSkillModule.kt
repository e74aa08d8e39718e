/*
 * Supplies the skill search fragment, cast to ExpertSearchSkillView, and a new SearchModel.
 */
package kr.co.lantadex.ui.expert

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.entity.model.SearchModel
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillPresenter

@Module
class ExpertSearchSkillModule {
	
	@Provides
	fun provideExpertSearchJobCategoryView(fragment: InjectionFragment): ExpertSearchSkillPresenter.ExpertSearchSkillView {
		// Throws ClassCastException if the fragment does not implement ExpertSearchSkillView.
		return fragment as ExpertSearchSkillPresenter.ExpertSearchSkillView
	}
	
	/**
	 * Like the job category module, this does not call setSearchMode.
	 */
	@Provides
	fun provideSearchModel(): SearchModel {
		return SearchModel()
	}
}

/*
 * Dagger bindings for the career list screen, where the injected fragment acts as the career
 * update view.
 */
package kr.co.lantadex.ui.expert.update.search

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.entity.model.SearchModel

@Module
class ExpertSearchCareerListModule {

    /**
     * Injection fails with a cast error unless the fragment implements ExpertCareerUpdateView.
     */
    @Provides
    fun provideView(fragment: InjectionFragment): ExpertCareerUpdatePresenter.ExpertCareerUpdateView =
        fragment as ExpertCareerUpdatePresenter.ExpertCareerUpdateView

    /**
     * This binding is unscoped, so every injection point receives a new SearchModel.
     */
    @Provides
    fun provideSearchModel(): SearchModel = SearchModel()
}

/*
 * Dagger module for the candidate list screen. It casts the InjectionFragment to the list view
 * contract, which throws if the fragment does not implement it, and it provides a SearchModel.
 */
package kr.co.lantadex.ui.greeting

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.entity.model.SearchModel

@Module
class GreetingCandidateModule {
    @Provides
    fun provideView(fragment: InjectionFragment): GreetingCandidateListPresenter.GreetingCandidateListView {
        return fragment as GreetingCandidateListPresenter.GreetingCandidateListView
    }

    @Provides
    fun provideSearchModel(): SearchModel {
        return SearchModel()
    }
}

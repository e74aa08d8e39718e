/*
 * Dagger bindings for the candidate screen. The injected fragment is exposed as the presenter's
 * view, which throws if it is not one, and a new SearchModel is created on each request.
 */
package kr.co.lantadex.ui.live.candidate

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.entity.model.SearchModel

@Module
class LiveCandidateModule {
    @Provides
    fun provideView(fragment: InjectionFragment): LiveCandidatePresenter.LiveCandidateView {
        return fragment as LiveCandidatePresenter.LiveCandidateView
    }

    @Provides
    fun provideSearchModel(): SearchModel {
        return SearchModel()
    }
}

/*
 * Provides the search presenter's view as the injected activity, cast. An activity that does not
 * implement CommunitySearchView fails injection.
 */
package kr.co.lantadex.ui.community

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.community.search.CommunitySearchPresenter

@Module
class CommunitySearchViewModule {
  @Provides
  fun provideView(activity: InjectionActivity): CommunitySearchPresenter.CommunitySearchView {
    return activity as CommunitySearchPresenter.CommunitySearchView
  }
}

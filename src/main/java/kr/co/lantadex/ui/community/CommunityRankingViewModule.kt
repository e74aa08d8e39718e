/*
 * Supplies RankingView by casting the injected activity. The activity must implement RankingView,
 * or ClassCastException is thrown.
 */
package kr.co.lantadex.ui.community

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.community.ranking.RankingPresenter

@Module
class CommunityRankingViewModule {
  @Provides
  fun provideView(activity: InjectionActivity): RankingPresenter.RankingView {
    return activity as RankingPresenter.RankingView
  }
}

/*
 * Provides CommunityInducePresenter's view as the injected activity itself, cast. An activity that
 * does not implement it makes injection throw ClassCastException.
 */
package kr.co.lantadex.ui.community

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.community.induce.CommunityInducePresenter

@Module
class CommunityInduceViewModule {
  @Provides
  fun provideView(activity: InjectionActivity): CommunityInducePresenter.CommunityInduceView {
    return activity as CommunityInducePresenter.CommunityInduceView
  }
}

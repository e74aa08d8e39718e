/*
 * Provides CommunityUserPostView by casting the injected InjectionActivity. An activity that does
 * not implement it makes injection throw ClassCastException.
 */
package kr.co.lantadex.ui.community

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.community.posts.CommunityUserPostPresenter

@Module
class CommunityUserPostsViewModule {
  @Provides
  fun provideView(activity: InjectionActivity): CommunityUserPostPresenter.CommunityUserPostView {
    return activity as CommunityUserPostPresenter.CommunityUserPostView
  }
}

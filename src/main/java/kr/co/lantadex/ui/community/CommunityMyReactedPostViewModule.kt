package kr.co.lantadex.ui.community

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.community.setting.mypage.MyReactedPostsPresenter

@Module
class CommunityMyReactedPostViewModule {
  /**
   * The activity must implement MyReactedPostsView, otherwise this cast throws ClassCastException
   * at injection.
   */
  @Provides
  fun provideView(activity: InjectionActivity): MyReactedPostsPresenter.MyReactedPostsView {
    return activity as MyReactedPostsPresenter.MyReactedPostsView
  }
}

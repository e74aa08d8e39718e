package kr.co.lantadex.ui.community

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.community.setting.mypage.MyReactedPostsPresenter

@Module
class CommunityMyReactedPostViewModule {
  /**
   * The activity must implement MyReactedPostsPresenter.View, otherwise this cast throws ClassCastException
   * at injection.
   */
  @Provides
  fun provideView(activity: InjectionActivity): MyReactedPostsPresenter.View {
    return activity as MyReactedPostsPresenter.View
  }
}

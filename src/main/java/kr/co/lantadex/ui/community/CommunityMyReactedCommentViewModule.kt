package kr.co.lantadex.ui.community

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.community.setting.mypage.MyCommentPresenter2

@Module
class CommunityMyReactedCommentViewModule {
  /**
   * The activity must implement MyCommentPresenter2.MyCommentView, otherwise this cast
   * throws ClassCastException.
   */
  @Provides
  fun provideView(activity: InjectionActivity): MyCommentPresenter2.MyCommentView {
    return activity as MyCommentPresenter2.MyCommentView
  }
}

package kr.co.lantadex.ui.community

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.community.setting.mypage.MyReactedCommentPresenter

@Module
class CommunityMyReactedCommentViewModule {
  /**
   * The activity must implement MyReactedCommentPresenter.MyCommentView, otherwise this cast
   * throws ClassCastException.
   */
  @Provides
  fun provideView(activity: InjectionActivity): MyReactedCommentPresenter.MyCommentView {
    return activity as MyReactedCommentPresenter.MyCommentView
  }
}

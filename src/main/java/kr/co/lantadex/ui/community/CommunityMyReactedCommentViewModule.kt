/*
 * Provides the reacted-comments presenter's view. Its type,
 * MyReactedCommentsPresenter.MyCommentView, is a different nested type from
 * MyCommentPresenter.MyCommentView, so the two are not interchangeable.
 */
package kr.co.lantadex.ui.community

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.community.setting.mypage.MyReactedCommentsPresenter

@Module
class CommunityMyReactedCommentViewModule {
  /**
   * The activity must implement MyReactedCommentsPresenter.MyCommentView, otherwise this cast
   * throws ClassCastException.
   */
  @Provides
  fun provideView(activity: InjectionActivity): MyReactedCommentsPresenter.MyCommentView {
    return activity as MyReactedCommentsPresenter.MyCommentView
  }
}

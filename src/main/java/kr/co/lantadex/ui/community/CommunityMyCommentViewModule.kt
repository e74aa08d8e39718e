/*
 * Supplies MyCommentView by casting the injected activity. An activity that does not implement it
 * fails injection with ClassCastException.
 */
package kr.co.lantadex.ui.community

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.community.setting.mypage.MyCommentPresenter

@Module
class CommunityMyCommentViewModule {
  @Provides
  fun provideView(activity: InjectionActivity): MyCommentPresenter.MyCommentView {
    return activity as MyCommentPresenter.MyCommentView
  }
}

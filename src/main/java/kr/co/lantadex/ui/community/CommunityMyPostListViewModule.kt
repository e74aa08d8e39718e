/*
 * Provides MyPostView by casting the injected InjectionActivity. The activity must implement that
 * interface, or the cast throws ClassCastException.
 */
package kr.co.lantadex.ui.community

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.community.setting.mypage.MyPostPresenter

@Module
class CommunityMyPostListViewModule {
  @Provides
  fun provideView(activity: InjectionActivity): MyPostPresenter.MyPostView {
    return activity as MyPostPresenter.MyPostView
  }
}

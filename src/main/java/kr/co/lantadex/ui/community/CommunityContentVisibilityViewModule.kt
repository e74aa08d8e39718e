/*
 * Supplies the content-visibility presenter's view by casting the injected InjectionActivity. The
 * activity must implement ContentVisibilityView, or ClassCastException is thrown.
 */
package kr.co.lantadex.ui.community

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.community.setting.mypage.ContentVisibilityPresenter

@Module
class CommunityContentVisibilityViewModule {
  @Provides
  fun provideView(activity: InjectionActivity): ContentVisibilityPresenter.ContentVisibilityView {
    return activity as ContentVisibilityPresenter.ContentVisibilityView
  }
}

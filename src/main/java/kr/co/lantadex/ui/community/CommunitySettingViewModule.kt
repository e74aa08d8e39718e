/*
 * Provides CommunitySettingView by casting the injected InjectionActivity. The activity must
 * implement that interface, or the cast throws ClassCastException.
 */
package kr.co.lantadex.ui.community

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.community.setting.CommunitySettingPresenter

@Module
class CommunitySettingViewModule {
  @Provides
  fun provideView(activity: InjectionActivity): CommunitySettingPresenter.CommunitySettingView {
    return activity as CommunitySettingPresenter.CommunitySettingView
  }
}

/*
 * Provides NicknameView by casting the injected InjectionActivity. A non-implementing activity
 * makes injection throw ClassCastException.
 */
package kr.co.lantadex.ui.community

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.community.nickname.NicknamePresenter

@Module
class CommunityNicknameViewModule {
  @Provides
  fun provideView(activity: InjectionActivity): NicknamePresenter.NicknameView {
    return activity as NicknamePresenter.NicknameView
  }
}

/*
 * Binds three presenter view interfaces to the injected BaseDialog by casting it, so a dialog must
 * implement the view of any presenter it has injected, or the cast throws ClassCastException
 * during injection.
 */
package kr.co.lantadex.dagger.factory

import dagger.Module
import dagger.Provides
import kr.co.lantadex.ui.base.BaseDialog
import kr.co.lantadex.ui.settings.SettingsPresenter
import kr.co.lantadex.ui.teams.team.invite.TeamInviteNicknamePresenter
import kr.co.lantadex.ui.teams.teambook.card.TeambookCardPresenter

@Module
class DialogModule {

  @Provides
  fun provideSettingsView(dialog: BaseDialog): SettingsPresenter.SettingsView {
    return dialog as SettingsPresenter.SettingsView
  }

  @Provides
  fun provideInviteView(dialog: BaseDialog): TeamInviteNicknamePresenter.InviteView {
    return dialog as TeamInviteNicknamePresenter.InviteView
  }

  @Provides
    fun provideCreateCardBookCheckView(dialog: BaseDialog): TeambookCardPresenter.CardView {
        return dialog as TeambookCardPresenter.CardView
    }

}

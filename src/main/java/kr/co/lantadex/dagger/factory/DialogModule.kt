package kr.co.lantadex.dagger.factory

import dagger.Module
import dagger.Provides
import kr.co.lantadex.ui.base.BaseDialog
import kr.co.lantadex.ui.settings.SettingsPresenter
import kr.co.lantadex.ui.teams.team.invite.InviteDialogPresenter
import kr.co.lantadex.ui.teams.teambook.card.CreateCardBookCheckPresenter

/**
 * Same cast pattern over BaseDialog. The dialog subclass must implement the requested view
 * interface, or resolving the binding throws ClassCastException.
 */
@Module
class DialogModule {

  @Provides
  fun provideSettingsView(dialog: BaseDialog): SettingsPresenter.SettingsView {
    return dialog as SettingsPresenter.SettingsView
  }

  @Provides
  fun provideInviteView(dialog: BaseDialog): InviteDialogPresenter.InviteDialogView {
    return dialog as InviteDialogPresenter.InviteDialogView
  }

  @Provides
    fun provideCreateCardBookCheckView(dialog: BaseDialog): CreateCardBookCheckPresenter.CreateCardBookCheckView {
        return dialog as CreateCardBookCheckPresenter.CreateCardBookCheckView
    }

}

package kr.co.lantadex.ui.community

import dagger.Module
import dagger.Provides
import kr.co.lantadex.ui.base.BaseDialog
import kr.co.lantadex.ui.community.member.MemberProfileDialogPresenter

@Module
class MemberProfileDialogViewModule {
  /**
   * The dialog bound as BaseDialog must implement
   * MemberProfileDialogPresenter.MemberProfileDialogView, or this cast throws.
   */
  @Provides
  fun provideView(dialog: BaseDialog): MemberProfileDialogPresenter.MemberProfileDialogView {
    return dialog as MemberProfileDialogPresenter.MemberProfileDialogView
  }
}

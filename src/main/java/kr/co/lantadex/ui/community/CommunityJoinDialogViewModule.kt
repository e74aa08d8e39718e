/*
 * Provides the join presenter's JoinView by casting the injected BaseDialog, so the dialog in the
 * graph must implement JoinView.
 */
package kr.co.lantadex.ui.community

import dagger.Module
import dagger.Provides
import kr.co.lantadex.ui.base.BaseDialog
import kr.co.lantadex.ui.community.dialog.CommunityJoinPresenter

@Module
class CommunityJoinDialogViewModule {
  @Provides
  fun provideView(dialog: BaseDialog): CommunityJoinPresenter.JoinView {
    return dialog as CommunityJoinPresenter.JoinView
  }
}

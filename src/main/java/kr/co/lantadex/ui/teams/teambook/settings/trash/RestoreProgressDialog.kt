/*
 * Binds the restore text set to ProgressDialogPresenter, so RestoreController can create it from a
 * view.
 */
package kr.co.lantadex.ui.teams.teambook.settings.trash

import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.common.progress.dialog.ProgressDialogPresenter

class RestoreProgressDialog(view: BasePresenter.BaseView2) :
    ProgressDialogPresenter(view, RestoreDialogArguments.restoreArgument)

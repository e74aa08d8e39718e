/*
 * Binds the delete text set to ProgressDialogPresenter, so PurgeController can create it from just
 * a view.
 */
package kr.co.lantadex.ui.teams.teambook.settings.trash

import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.common.progress.dialog.ProgressDialogPresenter

class PurgeProgressDialog(view: BasePresenter.BaseView2) :
    ProgressDialogPresenter(view, PurgeDialogArguments.deleteArgument)

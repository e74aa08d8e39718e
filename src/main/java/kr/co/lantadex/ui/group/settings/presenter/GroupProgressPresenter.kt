/*
 * Binds the shared group progress argument to ProgressDialogPresenter, so callers supply only the
 * view.
 */
package kr.co.lantadex.ui.group.settings.presenter

import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.common.progress.dialog.ProgressDialogPresenter

class GroupProgressPresenter(
    view: BasePresenter.BaseView2
) : ProgressDialogPresenter(view, GroupProgressArguments.argument)

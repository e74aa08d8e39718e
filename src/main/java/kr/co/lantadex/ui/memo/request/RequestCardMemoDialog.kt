/*
 * Progress dialog presenter for memo processing, bound to the given view and configured by
 * RequestCardMemoDialogConfig.
 */
package kr.co.lantadex.ui.memo.request

import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.common.progress.dialog.ProgressDialogPresenter

class RequestCardMemoDialog(view: BasePresenter.BaseView2) : ProgressDialogPresenter(view, RequestCardMemoDialogConfig.DIALOG_ARGUMENT)

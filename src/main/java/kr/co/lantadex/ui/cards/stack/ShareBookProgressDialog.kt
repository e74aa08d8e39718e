package kr.co.lantadex.ui.cards.stack

import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.common.progress.dialog.ProgressDialogPresenter

/**
 * Progress dialog shown while copying cards from my book to a share book.
 */
class ShareBookProgressDialog(view: BasePresenter.BaseView2) : ProgressDialogPresenter(view, ShareBookDialogArgs.SHARE_BOOK_ARGS) {

}

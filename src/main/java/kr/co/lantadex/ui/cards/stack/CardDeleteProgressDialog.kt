package kr.co.lantadex.ui.cards.stack

import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.common.progress.dialog.ProgressDialogPresenter

/**
 * Progress dialog shown while deleting cards.
 */
class CardDeleteProgressDialog(view: BasePresenter.BaseView2) : ProgressDialogPresenter(view, CardDeleteDialogArgs.CARD_DELETE_ARGS) {

}

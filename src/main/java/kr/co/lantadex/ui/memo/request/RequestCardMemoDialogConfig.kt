/*
 * Supplies the memo progress dialog's string resources in the order title, description, error and
 * completion message; the error text is the shared progress_dialog_error.
 */
package kr.co.lantadex.ui.memo.request

import kr.co.lantadex.R
import kr.co.lantadex.ui.common.progress.dialog.ProgressDialog

class RequestCardMemoDialogConfig {
    companion object {
        internal val DIALOG_ARGUMENT = ProgressDialog.Argument(
            R.string.request_card_memo_progress_dialog_title,
            R.string.request_card_memo_progress_dialog_description,
            R.string.progress_dialog_error,
            R.string.request_card_memo_progress_dialog_completed
        )
    }
}

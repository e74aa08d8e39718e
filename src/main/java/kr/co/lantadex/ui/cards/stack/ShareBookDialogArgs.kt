/*
 * Holds the text resources for the progress dialog shown while copying from my book to a share
 * book.
 */
package kr.co.lantadex.ui.cards.stack

import kr.co.lantadex.R
import kr.co.lantadex.ui.common.progress.dialog.ProgressDialog

object ShareBookDialogArgs {
    /**
     * Unlike the card-delete arguments, the fifth slot here carries a completion description.
     */
    internal val SHARE_BOOK_ARGS: ProgressDialog.Argument = ProgressDialog.Argument(
            R.string.mybook_copy_to_sharebook_progress_dialog_title, R.string.mybook_copy_to_sharebook_progress_dialog_description,
            R.string.progress_dialog_error, R.string.mybook_copy_to_sharebook_progress_dialog_completed, R.string.mybook_copy_to_sharebook_progress_dialog_completed_description)
}

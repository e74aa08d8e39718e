/*
 * Holds the fixed text resources for the progress dialog shown while cards are deleted.
 */
package kr.co.lantadex.ui.cards.stack

import kr.co.lantadex.R
import kr.co.lantadex.ui.common.progress.dialog.ProgressDialog

object CardDeleteDialogArgs {
    /**
     * The fifth slot is null here, whereas the share-book arguments supply a completion
     * description there.
     */
    internal val CARD_DELETE_ARGS: ProgressDialog.Argument = ProgressDialog.Argument(
            R.string.card_delete_progress_dialog_title, R.string.card_delete_progress_dialog_description,
            R.string.progress_dialog_error, R.string.card_delete_progress_dialog_completed, null)
}

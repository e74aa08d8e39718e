/*
 * Supplies the delete progress dialog's texts: title, description, the shared
 * progress_dialog_error string and the completed message, with null as the fifth argument.
 */
package kr.co.lantadex.ui.teams.teambook.settings.trash

import kr.co.lantadex.R
import kr.co.lantadex.ui.common.progress.dialog.ProgressDialog

object PurgeDialogArguments {

    internal val deleteArgument = ProgressDialog.Argument(
        R.string.sharebook_trash_delete_progress_dialog_title,
        R.string.sharebook_trash_delete_progress_dialog_description,
        R.string.progress_dialog_error,
        R.string.sharebook_trash_delete_progress_dialog_completed,
        null
    )
}

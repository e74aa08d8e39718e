/*
 * Holds one shared ProgressDialog.Argument built from the group progress title, description, error
 * and completed texts, passing null last.
 */
package kr.co.lantadex.ui.group.settings.presenter

import kr.co.lantadex.R
import kr.co.lantadex.ui.common.progress.dialog.ProgressDialog

object GroupProgressArguments {

    val argument = ProgressDialog.Argument(
        R.string.group_progress_dialog_title,
        R.string.group_progress_dialog_description,
        R.string.progress_dialog_error,
        R.string.group_progress_dialog_completed,
        null,
    )
}

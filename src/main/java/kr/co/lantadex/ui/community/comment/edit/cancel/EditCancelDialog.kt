/*
 * Wraps a preset AppDialog builder that asks whether to abandon an in-progress comment edit. The
 * positive button runs the caller's callback, and build creates the AlertDialog from that one
 * shared builder.
 */
package kr.co.lantadex.ui.community.comment.edit.cancel

import android.content.Context
import androidx.appcompat.app.AlertDialog
import kr.co.lantadex.R
import kr.co.lantadex.util.AppDialog

internal class EditCancelDialog(context: Context, onClickPositiveButton: () -> Unit) {
    private val builder = AppDialog.DialogBuilder(context)
        .setMessage(R.string.community_comment_edit_cancel_description)
        .setPositiveButtonListener(onClickPositiveButton)
        .setPositiveButtonText(R.string.community_comment_edit_cancel_confirm)
        .setPositiveButtonColor(R.color.secondary100)
        .setNegativeButtonText(R.string.community_comment_edit_continue)
        .setNegativeButtonColor(R.color.contents200)

    fun build(): AlertDialog {
        return builder.build()
    }

}

/*
 * Owns a single ProgressDialog built from the given Argument and forwards ProgressListener events
 * to it. Progress values fill the bar, completion shows the completed panel, and errors become a
 * formatted summary. Calling show again while the dialog is visible reuses it rather than adding
 * another.
 */
package kr.co.lantadex.ui.common.progress.dialog

import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.common.progress.core.ProgressException
import kr.co.lantadex.ui.common.progress.core.ProgressListener
import kr.co.lantadex.util.ResourceUtil

abstract class ProgressDialogPresenter(
    private val view: BasePresenter.BaseView2,
    argument: ProgressDialog.Argument,
) : ProgressListener {
    /**
     * Built once at construction, so every show reuses the same fragment and its listener.
     */
    private val progressDialog = ProgressDialog().apply {
        arguments = Bundle().apply {
            putParcelable("GROUP_PROGRESS_DIALOG_ARGUMENT", argument)
        }
    }

    fun setDialogListener(dialogListener: ProgressDialogListener) {
        progressDialog.dialogListener = dialogListener
    }

    fun show() {
        // When the dialog is still up, for example on retry after an error, this switches back to
        // the progress panel instead of showing the dialog again.
        if (progressDialog.isVisible) {
            progressDialog.showProgressView()
        } else {
            view.showDialog(progressDialog)
        }
    }

    fun dismiss() {
        progressDialog.dismiss()
        progressDialog.clear()
    }

    override fun onProgressUpdated(progress: Int) {
        progressDialog.updateProgress(progress)
    }

    override fun onCompleted() {
        progressDialog.showCompletedView()
    }

    override fun onError(e: ProgressException) {
        // The template receives the processed count first and the unprocessed count second, for
        // example 3 and 2.
        val message = String.format(
            ResourceUtil.getString(R.string.progress_dialog_error_result),
            e.processedEntityCount,
            e.unprocessedEntityCount
        )
        progressDialog.showErrorView(message)
    }
}

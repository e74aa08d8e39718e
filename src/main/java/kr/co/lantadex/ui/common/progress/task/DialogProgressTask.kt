/*
 * Runs a ProgressTask behind a progress dialog. The dialog is shown at start, and each callback
 * reaches the dialog before the caller's listener. The dialog's buttons decide what happens after
 * a run. Retry starts the task again, and Confirm closes the dialog and reports the end to the
 * owner.
 */
package kr.co.lantadex.ui.common.progress.task

import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.common.progress.core.ChunkedEntityIterable
import kr.co.lantadex.ui.common.progress.core.ProgressException
import kr.co.lantadex.ui.common.progress.core.ProgressListener
import kr.co.lantadex.ui.common.progress.dialog.ProgressDialogListener
import kr.co.lantadex.ui.common.progress.dialog.ProgressDialogPresenter

class DialogProgressTask(iterator: ChunkedEntityIterable,
                         environment: DialogHost,
                         private val dialogView: ProgressDialogPresenter,
                         private val progressListener: ProgressListener,
                         private val onExecutionCompleted: () -> Unit) : ProgressTask(iterator, environment) {

    private val view: BasePresenter.BaseView2 = environment.view()

    init {
        // Set once at construction, so every retry reuses the same button handlers.
        dialogView.setDialogListener(createDialogListener())
    }

    override fun onStart() {
        // Runs on every execute, including retries, so the dialog is shown again each time.
        view.onView()
        dialogView.show()
    }

    override fun createProgressListener(): ProgressListener {
        return object: ProgressListener {
            override fun onProgressUpdated(progress: Int) {
                dialogView.onProgressUpdated(progress)
                progressListener.onProgressUpdated(progress)
            }

            override fun onCompleted() {
                dialogView.onCompleted()
                progressListener.onCompleted()
            }

            override fun onError(e: ProgressException) {
                dialogView.onError(e)
                progressListener.onError(e)
            }
        }
    }

    private fun createDialogListener() = object: ProgressDialogListener {
        override fun onRetryButtonClicked() {
            retry()
        }

        override fun onConfirmButtonClicked() {
            dialogView.dismiss()
            // The owner learns that the run ended only here, not in onCompleted, so it waits for
            // the user to confirm after either success or error.
            onExecutionCompleted()
        }
    }

    private fun retry() {
        // Starts a new subscription with a new listener. The shared ChunkedEntityIterable skips
        // chunks that already succeeded, so only the remaining ids are processed.
        execute()
    }
}

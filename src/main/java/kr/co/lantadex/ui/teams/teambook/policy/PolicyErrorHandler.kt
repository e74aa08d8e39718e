/*
 * Builds ProgressListener objects that sort errors from a progress run. A TeambookException whose
 * isPolicyException is true is passed to the PolicyExceptionListener. The two listeners treat
 * every other error differently. The once listener shows it through ErrorHandler.failToast and
 * calls the onCompleted callback on success. The chunk listener ignores other errors and success,
 * and it dismisses the progress dialog before reporting a policy error.
 */
package kr.co.lantadex.ui.teams.teambook.policy

import kr.co.lantadex.data.helper.sharebook.exception.TeambookException
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.ui.base.presenter.BasePresenter.BaseView2
import kr.co.lantadex.ui.common.progress.BaseProgressProcessor
import kr.co.lantadex.ui.common.progress.core.ProgressException
import kr.co.lantadex.ui.common.progress.core.ProgressListener
import kr.co.lantadex.ui.common.progress.dialog.ProgressDialogPresenter

class PolicyErrorHandler(
        private val progressDialogView: ProgressDialogPresenter,
        private val executionListener: PolicyExceptionListener,
        private val view: BaseView2) {

    interface PolicyExceptionListener : BaseProgressProcessor.ExecutionListener {
        fun onTeambookPolicyExceptionThrown(policyException: TeambookException)
    }

    /**
     * Any other Throwable, or a TeambookException without the policy flag, returns false.
     */
    private fun isPolicyError(e: Throwable): Boolean {
        return if (e is TeambookException) {
            e.isPolicyException
        } else false
    }

    fun createProgressOnceListener(onCompleted: () -> Unit): ProgressListener {
        return object : ProgressListener {
            override fun onProgressUpdated(progress: Int) {
            }

            override fun onCompleted() {
                onCompleted.invoke()
            }

            override fun onError(e: ProgressException) {
                val cause = e.throwable
                if (isPolicyError(cause)) {
                    // The cast holds because isPolicyError is true only for a TeambookException.
                    executionListener.onTeambookPolicyExceptionThrown(cause as TeambookException)
                } else {
                    ErrorHandler.failToast(cause, view)
                }
            }
        }
    }

    fun createProgressByChunkListener(): ProgressListener {
        return object : ProgressListener {
            override fun onProgressUpdated(progress: Int) {}

            override fun onError(e: ProgressException) {
                val cause = e.throwable
                // Errors that are not policy errors are dropped here, with no toast.
                if (isPolicyError(cause)) {
                    // The dialog is closed before the listener is called, so it does not stay open
                    // behind whatever the listener shows.
                    progressDialogView.dismiss()
                    executionListener.onTeambookPolicyExceptionThrown(cause as TeambookException)
                }
            }

            override fun onCompleted() {
            }
        }
    }
}

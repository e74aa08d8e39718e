/*
 * Callbacks for the dialog's Confirm and Retry buttons.
 */
package kr.co.lantadex.ui.common.progress.dialog

interface ProgressDialogListener {
    fun onConfirmButtonClicked()
    fun onRetryButtonClicked()
}

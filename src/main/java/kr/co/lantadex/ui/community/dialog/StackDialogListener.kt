/*
 * Receives taps on the stack dialog's join and edit buttons.
 */
package kr.co.lantadex.ui.community.dialog

interface StackDialogListener {

    fun onStackDialogJoinButtonClicked()

    fun onStackDialogEditButtonClicked()
}

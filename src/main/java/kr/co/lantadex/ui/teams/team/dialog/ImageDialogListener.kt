/*
 * Declares callbacks for image dialog clicks on the image, confirm and close buttons, plus
 * exposure and cancellation.
 */
package kr.co.lantadex.ui.teams.team.dialog

interface ImageDialogListener {
    fun onClickImageDialogImageView()
    fun onClickImageDialogConfirmButton()
    fun onClickImageDialogCloseButton()
    fun onImageDialogExposed()
    fun onImageDialogCanceled()
}

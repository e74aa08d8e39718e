/*
 * Drives an image dialog through its view interface. On creation it sets the button text, starts
 * the image readiness check and wires the click listeners. The outcome of the image load then
 * either shows all views and reports exposure, or hides them and dismisses. Each click handler
 * reports the click to the view before dismissing, so the report happens while the dialog is still
 * up.
 */
package kr.co.lantadex.ui.teams.team.dialog

import androidx.annotation.DimenRes
import kr.co.lantadex.R

class ImageDialogPresenter(private val view: ImageDialogView) {

    interface ImageDialogView {
        fun setConfirmButtonText(text: String)
        fun setOnClickListeners()
        fun checkImageResourceReady(imageUrl: String)
        fun setAllViewVisibility(visibility: Boolean)
        fun setDialogWidthWithHorizontalMargin(@DimenRes id: Int)
        fun onViewExposed()
        fun dismissDialog()
        fun onImageClicked()
        fun onConfirmButtonClicked()
        fun onCloseButtonClicked()
    }

    fun onViewCreated(imageUrl: String, confirmButtonText: String) {
        view.apply {
            setConfirmButtonText(confirmButtonText)
            checkImageResourceReady(imageUrl)
            setOnClickListeners()
        }
    }

    fun onClickImage() {
        view.apply {
            onImageClicked()
            dismissDialog()
        }
    }

    fun onClickClose() {
        view.apply {
            onCloseButtonClicked()
            dismissDialog()
        }
    }

    fun onClickConfirm() {
        view.apply {
            onConfirmButtonClicked()
            dismissDialog()
        }
    }

    /**
     * If showing the views or reporting exposure throws, the dialog is dismissed rather than left
     * partly shown.
     */
    fun onImageResourceReady() {
        try {
            view.run {
                setAllViewVisibility(true)
                onViewExposed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            view.dismissDialog()
        }
    }

    fun onImageLoadFailed() {
        view.run {
            setAllViewVisibility(false)
            dismissDialog()
        }
    }

    /**
     * The width is applied in onStart, with R.dimen.spacing_16 as the horizontal margin resource.
     */
    fun onStart() {
        view.setDialogWidthWithHorizontalMargin(R.dimen.spacing_16)
    }
}

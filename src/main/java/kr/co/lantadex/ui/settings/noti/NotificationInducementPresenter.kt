/*
 * Fills a notification inducement view from an argument and sets its width, knowing the view and
 * the argument only through the two nested interfaces. onViewCreated has to run before the buttons
 * respond, and onStart sizes the window.
 */
package kr.co.lantadex.ui.settings.noti

import androidx.annotation.DimenRes
import kr.co.lantadex.R

class NotificationInducementPresenter(
  private val view: NotificationInducementView
) {

  /**
   * Both buttons get the same type, so a listener tells them apart by which callback fires.
   */
  fun onViewCreated(argument: InducementArgument) {
    with(view) {
      setTitle(argument.getTitle())
      setMessage(argument.getMessage())
      setConfirmButtonText(argument.getConfirmButtonText())
      setConfirmButtonClickListener(argument.getType())
      setLaterButtonClickListener(argument.getType())
    }
  }

  fun onStart() {
    with(view) {
      setDialogWidthWithHorizontalMargin(R.dimen.spacing_24)
    }
  }

  interface NotificationInducementView {
    fun setDialogWidthWithHorizontalMargin(@DimenRes marginRes: Int)
    fun setTitle(title: String)
    fun setMessage(message: String)
    fun setConfirmButtonText(text: String)
    fun setConfirmButtonClickListener(type: NotificationInducementType)
    fun setLaterButtonClickListener(type: NotificationInducementType)
  }

  interface InducementArgument {
    fun getType(): NotificationInducementType
    fun getTitle(): String
    fun getMessage(): String
    fun getConfirmButtonText(): String
  }

}

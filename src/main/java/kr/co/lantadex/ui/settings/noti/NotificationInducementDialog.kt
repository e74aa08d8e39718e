/*
 * Shows a title-less dialog that asks about one notification type and offers a confirm button and
 * a later button. newInstance packs the type and texts into a Parcelable argument. onViewCreated
 * unpacks that argument and passes it to the presenter, which calls the setters here to fill the
 * views and wire the buttons. onStart lets the presenter size the window. A click reports the type
 * to the parent fragment when that fragment implements the listener, then dismisses the dialog.
 */
package kr.co.lantadex.ui.settings.noti

import android.graphics.Point
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import kotlinx.android.parcel.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.NotificationInducementBinding

class NotificationInducementDialog : AppCompatDialogFragment(), NotificationInducementPresenter.NotificationInducementView {

  /**
   * Set only between onCreateView and onDestroyView, so the fragment never holds a destroyed view
   * tree.
   */
  private var binding: NotificationInducementBinding? = null

  private val presenter: NotificationInducementPresenter by lazy {
    NotificationInducementPresenter(this)
  }

  /**
   * Throws when called before onCreateView or after onDestroyView.
   */
  private fun getBinding(): NotificationInducementBinding =
      binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, R.style.AppTheme_TranslucentDialog)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = NotificationInducementBinding.inflate(inflater, container, false)
    return getBinding().root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Without a valid argument there is nothing to show
    arguments?.getParcelable<Argument>(ARGUMENT_KEY)?.let { argument ->
      presenter.onViewCreated(argument)
    } ?: dismiss()
    // Back press and outside taps no longer close the dialog, so the user has to pick one of the
    // two buttons.
    isCancelable = false
  }

  override fun onStart() {
    super.onStart()
    // Sizing waits until onStart, when the dialog's window exists, and is reapplied on every
    // start.
    presenter.onStart()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  @Suppress("DEPRECATION")
  override fun setDialogWidthWithHorizontalMargin(@DimenRes marginRes: Int) {
    dialog
        ?.window
        ?.let { window ->
          val size = Point().apply {
            window.windowManager
                .defaultDisplay
                .getSize(this)
          }
          window.attributes = window.attributes
              .apply {
                // The width is the display width minus the margin on each side; for example, a
                // 1080 px display with the margin resolving to 60 px gives 1080 - 120 = 960 px.
                width = size.x - (resources.getDimensionPixelSize(marginRes) * 2)
              }
        }
  }

  override fun setTitle(title: String) {
    getBinding().txtTitle.text = title
  }

  override fun setMessage(message: String) {
    getBinding().txtMessage.text = message
  }

  override fun setConfirmButtonText(text: String) {
    getBinding().btnConfirm.text = text
  }

  override fun setConfirmButtonClickListener(type: NotificationInducementType) {
    // Only a parent fragment that implements the listener gets the callback; if the dialog is
    // shown from an activity, a click just dismisses it.
    getBinding().btnConfirm.setOnClickListener { view ->
      (parentFragment as? NotificationInducementListener)
          ?.onClickNotificationInducementDialogConfirmButton(type)
      // Allowing state loss lets the click close the dialog even after the host's state has been
      // saved.
      dismissAllowingStateLoss()
    }
  }

  override fun setLaterButtonClickListener(type: NotificationInducementType) {
    getBinding().btnLater.setOnClickListener {
      (parentFragment as? NotificationInducementListener)
          ?.onClickNotificationInducementDialogLaterButton(type)
      dismissAllowingStateLoss()
    }
  }

  /**
   * It is Parcelable so it can live in the arguments bundle and survive recreation; the fields
   * stay private and the presenter reads them through the getters.
   */
  @Suppress("DEPRECATION")
  @Parcelize
  data class Argument(
    private val type: NotificationInducementType,
    private val title: String,
    private val message: String,
    private val confirmButtonText: String
  ) : NotificationInducementPresenter.InducementArgument, Parcelable {
    override fun getType(): NotificationInducementType = type
    override fun getTitle(): String = title
    override fun getMessage(): String = message
    override fun getConfirmButtonText(): String = confirmButtonText
  }

  companion object {
    private const val ARGUMENT_KEY = "NOTIFICATION_INDUCEMENT_DIALOG_ARGUMENT_KEY"

    /**
     * Stores the argument under the key that onViewCreated reads; a dialog without it dismisses
     * itself.
     */
    fun newInstance(
      type: NotificationInducementType,
      title: String,
      message: String,
      confirmButtonText: String
    ): NotificationInducementDialog {
      val dialog = NotificationInducementDialog()
      val args = bundleOf(
          ARGUMENT_KEY to
              Argument(type, title, message, confirmButtonText)
      )
      dialog.arguments = args
      return dialog
    }
  }


}

/*
 * Shows a bottom sheet whose title and body come from string resource ids that newInstance packs
 * into the fragment arguments, and hands each tap on to the host activity if it implements
 * WalkthroughView. The close, find-account and sign-up taps each call the matching host method and
 * then dismiss the sheet, and only the last two also log a click event. An exposure event is
 * logged each time the view is built. The binding exists only from onCreateView to onDestroyView,
 * so requireBinding throws outside that span.
 */
package kr.co.lantadex.ui.onboarding.walkthrough

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.NoAccountRegisteredBinding
import kr.co.lantadex.data.helper.LogHelper

class FindAccountAndRegisteredDialog : BottomSheetDialogFragment() {

  /**
   * Null before onCreateView and after onDestroyView, so the sheet keeps no views alive once its
   * view is torn down.
   */
  private var binding: NoAccountRegisteredBinding? = null
  private fun requireBinding() = binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs before the dialog is created, so the sheet picks up this theme and not the default one.
    setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = NoAccountRegisteredBinding.inflate(inflater, container, false)
    return requireBinding().root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A sheet built without newInstance has no Argument here, so the layout's own texts stay as
    // they are.
    arguments?.getParcelable<Argument>(ARGUMENT_KEY)?.let {
      requireBinding().run {
        txtTitle.setText(it.titleResId)
        txtBody.setText(it.bodyResId)
      }
    }

    requireBinding().run {
      imgClose.setOnClickListener { onCloseClicked(this@FindAccountAndRegisteredDialog, it) }
      rdsFindAccount.setOnClickListener { onFindAccountClicked(this@FindAccountAndRegisteredDialog, it) }
      txtSignUp.setOnClickListener { onSignUpClicked(this@FindAccountAndRegisteredDialog, it) }
    }

    LogHelper.log("loginAccountNotFoundPopup", "exposure")
  }

  private fun onCloseClicked(dialog: FindAccountAndRegisteredDialog, view: View) {
    (dialog.activity as? WalkthroughView)?.onClickClose()
    dialog.dismiss()
  }

  private fun onFindAccountClicked(dialog: FindAccountAndRegisteredDialog, view: View) {
    (dialog.activity as? WalkthroughView)?.onClickFindAccount()
    LogHelper.log("loginAccountNotFoundPopup", "click", "findAccount")
    dialog.dismiss()
  }

  private fun onSignUpClicked(dialog: FindAccountAndRegisteredDialog, view: View) {
    (dialog.activity as? WalkthroughView)?.onClickSignUp()
    LogHelper.log("loginAccountNotFoundPopup", "click", "signUp")
    dialog.dismiss()
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Cleared before the host is told the view is gone, so no binding outlives its views.
    binding = null

    (activity as? WalkthroughView)?.onDestroyView()
  }

  @Parcelize
  data class Argument(val titleResId: Int, val bodyResId: Int) : Parcelable

  companion object {

    private const val ARGUMENT_KEY = "FIND_ACCOUNT_REGISTERED_DIALOG_ARGUMENT"

    /**
     * The ids travel in the arguments Bundle, which Android restores when it recreates the
     * fragment, so the texts come back after a configuration change.
     */
    fun newInstance(titleResId: Int, bodyResId: Int): FindAccountAndRegisteredDialog {
      return FindAccountAndRegisteredDialog().apply {
        arguments = bundleOf(ARGUMENT_KEY to Argument(titleResId, bodyResId))
      }
    }
  }

}

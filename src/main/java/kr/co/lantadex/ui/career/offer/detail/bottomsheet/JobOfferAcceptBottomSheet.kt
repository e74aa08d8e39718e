/*
 * Shows a bottom sheet that asks for a phone number and an optional email before a job offer is
 * accepted. newInstance stores the offer and an optional exposed-offer id in the arguments. On
 * view creation the sheet reads them back, preferring saved state, fills both fields from the
 * user's session and checks each field when it loses focus. The accept button checks both fields,
 * logs the event, sets accepted, dismisses the sheet and passes the contact details to the host
 * activity. An "exposure" event is logged on every start, and a "cancel" event on any dismissal
 * that is not an accept.
 */
package kr.co.lantadex.ui.career.offer.detail.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dranotra.designsystem.component.input2.Input2TextState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.common.collect.Iterables
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.JobOfferAcceptBottomSheetBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.data.entity.log.JobOfferReplyRatePayload
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.data.preferences.UserSession
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailActivity
import kr.co.lantadex.util.validation.Validator
import kr.co.lantadex.util.validation.rules.email
import kr.co.lantadex.util.validation.rules.fullWidth
import kr.co.lantadex.util.validation.rules.notEmpty

class JobOfferAcceptBottomSheet : BottomSheetDialogFragment() {
  companion object {
    /**
     * The same key is used later for saved state, so loadArguments can read the argument from
     * either bundle.
     */
    fun newInstance(jobOffer: JobOffer, careerTabExposedJobOfferId: Long? = null) =
      JobOfferAcceptBottomSheet().apply {
        arguments = bundleOf(
          KEY_ARGUMENT to Argument(jobOffer, careerTabExposedJobOfferId),
        )
      }

    private const val KEY_ARGUMENT = "JOB_OFFER_ACCEPT_BOTTOM_SHEET_ARGUMENT_KEY"
  }

  /**
   * Parcelable so it can be stored both in the fragment arguments and in the saved-instance
   * bundle.
   */
  @Parcelize
  data class Argument(
    val jobOffer: JobOffer,
    var careerTabExposedJobOfferID: Long?,
  ) : Parcelable

  /**
   * Set to null in onDestroyView; reading requireBinding outside the view lifetime throws.
   */
  private var binding: JobOfferAcceptBottomSheetBinding? = null
  private val requireBinding: JobOfferAcceptBottomSheetBinding get() = binding!!

  private val analyticsLogger = PayloadLogger("crJobOfferMgmt")

  private lateinit var jobOffer: JobOffer
  private var careerTabExposedJobOfferId: Long? = null
  /**
   * Stays false unless accept passes validation; onDismiss reads it to choose whether to log
   * "cancel".
   */
  private var accepted = false


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // The dialog already exists here because DialogFragment builds it before inflating the view,
    // so the listener is in place before the dialog is shown.
    dialog?.setOnShowListener { di: DialogInterface -> expandBottomSheet(di) }

    binding = JobOfferAcceptBottomSheetBinding.inflate(inflater, container, false)

    return requireBinding.root
  }

  private fun expandBottomSheet(di: DialogInterface) {
    val dialog = di as BottomSheetDialog

    val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
    if (bottomSheet != null) {
      val behaviour = dialog.behavior
      // Opens fully and skips the collapsed state, so a downward drag hides the sheet instead of
      // stopping at peek height.
      behaviour.state = BottomSheetBehavior.STATE_EXPANDED
      behaviour.skipCollapsed = true
      // Asks the container two levels up to lay out again so the new state takes effect on the
      // first show.
      bottomSheet.parent.parent.requestLayout()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    loadArguments(savedInstanceState)

    initViews()

    setClickListeners()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)

    // This blocks only touches outside the sheet; the buttons and back still dismiss it and reach
    // onDismiss.
    dialog.setCanceledOnTouchOutside(false)

    return dialog
  }

  override fun onStart() {
    super.onStart()

    // Runs on every start, so returning from the background logs "exposure" again.
    logContactInfo("exposure")
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    // Written under the same key as the arguments, so loadArguments picks it up first after
    // recreation.
    outState.putParcelable(KEY_ARGUMENT, Argument(jobOffer, careerTabExposedJobOfferId))
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)

    if (!accepted) {
      logContactInfo("cancel")
    }
  }


  private fun loadArguments(savedInstanceState: Bundle?) {
    @Suppress("DEPRECATION")
    val arg = savedInstanceState?.getParcelable<Argument>(KEY_ARGUMENT)
      ?: arguments?.getParcelable<Argument>(KEY_ARGUMENT)
      ?: return dismiss()

    jobOffer = arg.jobOffer
    careerTabExposedJobOfferId = arg.careerTabExposedJobOfferID
  }

  private fun initViews() {
    // Moves focus to the title, so neither input holds focus when the sheet opens.
    requireBinding.title.requestFocus()

    requireBinding.inputPhoneNumber.text = getUserPhoneNumber()

    getSavedEmail().let {
      if (it.isNotBlank()) {
        requireBinding.inputEmail.text = it
      }
    }

    // Checking on blur shows the error state as soon as the user leaves the field, without waiting
    // for accept.
    requireBinding.inputPhoneNumber.setOnFocusChangeListener { _, focus ->
      if (!focus) {
        isPhoneNumberValid(getPhoneNumber())
      }
    }

    requireBinding.inputEmail.setOnFocusChangeListener { _, focus ->
      if (!focus) {
        isEmailValid(getEmail())
      }
    }
  }

  private fun setClickListeners() {
    requireBinding.btnCancel.setOnClickListener {
      dismiss()
    }

    requireBinding.btnAccept.setOnClickListener {
      val phoneNumber = getPhoneNumber()
      val email = getEmail()

      // The && short-circuits, so while the email is invalid the phone field is not checked and
      // shows no error.
      if (isEmailValid(email) && isPhoneNumberValid(phoneNumber)) {
        logContactInfo(
          button = "acceptBtn",
          includeEmail = email.isNotBlank(),
          includePhoneNumber = "".isNotBlank(),
          changeEmail = getSavedEmail() != email,
          changePhoneNumber = getUserPhoneNumber() != phoneNumber,
        )

        // Dismissing runs onDismiss, which skips the "cancel" event once accepted is set.
        accepted = true
        dismiss()

        (activity as? JobOfferDetailActivity)?.onClickAccept(jobOffer.id, phoneNumber, email)
      }
    }
  }

  private fun getEmail() = requireBinding.inputEmail.text.trim().toString()

  /**
   * For example, " 010-1234-5678 " becomes "01012345678".
   */
  private fun getPhoneNumber() = requireBinding.inputPhoneNumber.text.trim().toString().replace("-", "")

  // 애플 로그인의 privaterelay 이메일은 사용하지 않는다.
  private fun getSavedEmail() = (SessionPreferences2.getString("EMAIL_ID")?.trim() ?: "")
    .takeUnless { it.endsWith("privaterelay.appleid.com") }
    .orEmpty()

  /**
   * Normalized like getPhoneNumber, so the change check in the accept handler ignores hyphens and
   * surrounding spaces.
   */
  private fun getUserPhoneNumber() = UserSession.getFormattedMobile().trim().replace("-", "")

  /**
   * getEmail trims the text, so input that is only spaces counts as empty and passes. Otherwise
   * the callback from validate sets the error message and the ERROR state, and the apply block
   * resets the field to INACTIVE on success.
   */
  private fun isEmailValid(value: String): Boolean {
    return when {
      value.isEmpty() -> true  // 이메일은 입력하지 않아도 된다
      else -> {
        Validator<String?, String?>(value)
          .notEmpty(getString(R.string.job_offer_accept_invalid_email))
          .fullWidth(getString(R.string.job_offer_accept_invalid_email))
          .email(getString(R.string.job_offer_accept_invalid_email))
          .validate { error ->
            requireBinding.inputEmail.error = error ?: getString(R.string.job_offer_accept_invalid_email)
            requireBinding.inputEmail.textInput2State = Input2TextState.ERROR
          }
      }
    }.apply {
      if (this) {
        requireBinding.inputEmail.textInput2State = Input2TextState.INACTIVE
      }
    }
  }

  private fun isPhoneNumberValid(value: String): Boolean {
    // findNumbers searches the text for any number valid for the KR region, so text with extra
    // characters around one number still passes; empty text gives no matches and fails.
    return (Iterables.size(PhoneNumberUtil.getInstance().findNumbers(value, "KR")) > 0)
      .apply {
        if (this) {
          requireBinding.inputPhoneNumber.textInput2State = Input2TextState.INACTIVE
        } else {
          requireBinding.inputPhoneNumber.error = getString(R.string.job_offer_accept_invalid_phone)
          requireBinding.inputPhoneNumber.textInput2State = Input2TextState.ERROR
        }
      }
  }

  /**
   * The flags default to null, so "exposure" and "cancel" events carry only the offer id and the
   * exposed-offer id.
   */
  private fun logContactInfo(
    button: String,
    includeEmail: Boolean? = null,
    includePhoneNumber: Boolean? = null,
    changeEmail: Boolean? = null,
    changePhoneNumber: Boolean? = null,
  ) {
    analyticsLogger.log(
      action = "contactInfo",
      label = button,
      payload = JobOfferReplyRatePayload(
        jobOfferId = jobOffer.id,
        hasContactEmail = includeEmail,
        phoneChanged = changePhoneNumber,
        emailChanged = changeEmail,
        careerTabExposedJobOfferId = careerTabExposedJobOfferId,
      ),
    )
  }
}

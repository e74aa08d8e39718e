/*
 * A fragment screen where the user enters a phone number, requests a verification code and types
 * or auto-completes that code, with user input forwarded to an injected presenter. In onAttach it
 * builds its subcomponent from the host activity, passing itself as the view, so the presenter
 * exists before any view callback. onViewCreated hands the parcelled launch values to the
 * presenter, and the many view overrides let it update both input fields. Success and loading are
 * handed to the host activity, and the binding exists only between onCreateView and onDestroyView.
 */
package kr.co.lantadex.ui.certification.mobile.request

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import com.dranotra.designsystem.component.inputField.ExtraInputState
import com.google.android.gms.auth.api.phone.SmsRetriever
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.RequestCodeFragmentBinding
import kr.co.lantadex.data.entity.user.Account
import kr.co.lantadex.data.entity.user.Certification
import kr.co.lantadex.ui.certification.mobile.NationalCodeDialog
import kr.co.lantadex.ui.onboarding.signup.SignupHost
import kr.co.lantadex.util.decoration.Toasts

class SignUpRequestCodeFragment : Fragment(), NationalCodeDialog.NationalCodeClickListener, PhoneAuthRequestPresenter.PhoneAuthView {
    /**
     * Assigned by the subcomponent in onAttach, which runs before onViewCreated first uses it.
     */
    @Inject lateinit var presenter: PhoneAuthRequestPresenter

    /**
     * Non-null only from onCreateView until onDestroyView, so the fragment does not keep the
     * destroyed view hierarchy.
     */
    private var binding: RequestCodeFragmentBinding? = null
    /**
     * Throws NullPointerException if a view method is called outside that window, for example
     * after onDestroyView.
     */
    private val requireBinding: RequestCodeFragmentBinding
        get() = binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val argument = arguments?.getParcelable<Argument>(KEY_ARGUMENT)
        // With no argument both flags default to false, giving LoggerArgument(false, false).
        val logArgument = RequestModule.LoggerArgument(argument?.lastStep ?: false, argument?.exist ?: false)
        // This cast is unchecked: a host that is not a SignupHost throws ClassCastException here,
        // while later calls use a safe cast and simply do nothing.
        val requestCodeComponent = (requireActivity() as SignupHost)
            .provideSignUpComponent()
            .requestCodeComponent()
            .create(this, logArgument)
        requestCodeComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RequestCodeFragmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? SignupHost)?.setToolbar(requireBinding.toolbar.toolbarInternal)
        val argument = arguments?.getParcelable<Argument>(KEY_ARGUMENT)
        // lastStep falls back to false and the other three values to null when no argument was
        // supplied.
        presenter.onViewCreated(
            argument?.lastStep ?: false,
            argument?.logProviderLabel,
            argument?.countryName,
            argument?.nationalNumber
        )
        requireBinding.inputCodeRequest.requestFocus()
    }

    override fun onDestroyView() {
        // The presenter is told before the binding is cleared, while the view methods can still
        // reach the binding.
        presenter.onDestroy()
        super.onDestroyView()
        binding = null
    }

    override fun setPhoneNumber(nationalNumber: String) {
        requireBinding.inputCodeRequest.text = nationalNumber
    }

    override fun setLastStepTitle() {
        requireBinding.txtTitle.setText(R.string.request_code_last_step_title)
    }

    override fun setCodeRequestInputListener() {
        with(requireBinding) {
            // Method references capture the presenter instance injected in onAttach.
            inputCodeRequest.setOnRequestButtonClickListener(presenter::onClickRequestButton)
            inputCodeRequest.setCountryCodeClickListener(presenter::onClickCountryCodeButton)
            inputCodeRequest.setOnNationalNumberChangedListener(presenter::setOnNationalNumberChanged)
        }
    }

    override fun setCodeValidationInputListener() {
        with(requireBinding) {
            inputCodeValidation.setOnInputAutoCompleteListener { code -> presenter.onInputAutoComplete(code) }
            // Returning true consumes every editor action, but only IME_ACTION_DONE submits the
            // typed code.
            inputCodeValidation.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.onEditorActionFromCodeValidation(requireBinding.inputCodeValidation.text.toString())
                }
                true
            }
        }
    }

    override fun showToast(message: String?) {
        Toasts.showShort(context, message)
    }

    /**
     * Text, helper and state are reset each time the field is shown, so a repeated request starts
     * from an empty idle field.
     */
    override fun showCodeValidationInputField() {
        with(requireBinding.inputCodeValidation) {
            text = ""
            helper = ""
            extraInputState = ExtraInputState.IDLE
            visibility = View.VISIBLE
            requestFocus()
        }
    }

    override fun startCodeExpiredTimer(timeLeftInMillis: Long) {
        // The callback reports the timeout to the presenter.
        requireBinding.inputCodeValidation.startTimer(timeLeftInMillis) { presenter.codeValidationTimeout() }
    }

    override fun setCountryCode(nationalCode: Int, drawableResId: Int?) {
        requireBinding.inputCodeRequest.setCountryCode(nationalCode, drawableResId)
    }

    override fun showNationalCodeDialog(tag: String?) {
        // The tag is handed to the dialog, while the dialog's class name serves as its fragment
        // tag in the child manager.
        NationalCodeDialog.newInstance(tag).show(childFragmentManager, NationalCodeDialog::class.java.name)
    }

    /**
     * Relays the country picked in the dialog to the presenter.
     */
    override fun onNationalCodeClick(country: String) {
        presenter.onClickNationalCode(country)
    }

    override fun resetInputError() {
        requireBinding.inputCodeRequest.resetErrorText()
    }

    /**
     * Resolves the resource to a string, then shows it like the String overload.
     */
    override fun setRequestInputError(resId: Int) {
        requireBinding.inputCodeRequest.setErrorText(resources.getString(resId))
    }

    override fun setRequestInputError(message: String) {
        requireBinding.inputCodeRequest.setErrorText(message)
    }

    override fun switchRequestButtonToRetry() {
        requireBinding.inputCodeRequest.switchToRetryButton()
    }

    /**
     * The wrong code is cleared along with showing the error, so the user retypes from empty.
     */
    override fun setValidationInputError(resId: Int) {
        with(requireBinding.inputCodeValidation) {
            setErrorText(getString(resId))
            text = ""
        }
    }

    override fun setValidationInputError(message: String) {
        with(requireBinding.inputCodeValidation) {
            setErrorText(message)
            text = ""
        }
    }

    override fun setValidationCode(code: String) {
        requireBinding.inputCodeValidation.text = code
    }

    override fun onCodeValidationSuccess(
        certification: Certification,
        logProviderLabel: String?,
        nationalNumber: String
    ) {
        // The flags are read again from the arguments because they are not kept in fields; a
        // missing argument sends false for both.
        val argument = arguments?.getParcelable<Argument>(KEY_ARGUMENT)
        (activity as? SignupHost)?.onCodeValidationSuccess(
            certification,
            argument?.lastStep ?: false,
            argument?.exist ?: false,
            logProviderLabel,
            nationalNumber
        )
    }

    /**
     * This overload carries the account list and phone text instead of the argument flags.
     */
    override fun onCodeValidationSuccess(
        certification: Certification,
        accounts: List<Account>,
        phoneNumberText: String,
        logProviderLabel: String?,
        nationalNumber: String
    ) {
        (activity as? SignupHost)?.onCodeValidationSuccess(certification, accounts, phoneNumberText, logProviderLabel, nationalNumber)
    }

    override fun showLoading() {
        (activity as? SignupHost)?.showLoading()
    }

    override fun dismissLoading() {
        (activity as? SignupHost)?.dismissLoading()
    }

    override fun setSmsRetriever() {
        // Skipped when the fragment is detached and context is null; the Task returned by
        // startSmsRetriever is not observed here.
        context?.let { context ->
            SmsRetriever.getClient(context).startSmsRetriever()
        }
    }

    override fun setRequestRepeatIntervalSeconds(seconds: Long) {
        with(requireBinding.inputCodeRequest) {
            // The resource is a format string: with seconds = 30, the 30 is substituted into its
            // placeholder to build the helper text.
            val repeatIntervalSeconds = getString(R.string.phone_auth_code_request_repeat_interval_second)
            helper = String.format(repeatIntervalSeconds, seconds)
        }
    }

    override fun setRequestButtonEnabled(enabled: Boolean) {
        requireBinding.inputCodeRequest.setRequestButtonEnabled(enabled)
    }

    override fun setRequestCodeState(extraInputState: ExtraInputState) {
        requireBinding.inputCodeRequest.extraInputState = extraInputState
    }

    override fun setRequestCodeHelperVisible(visible: Boolean) {
        requireBinding.inputCodeRequest.setHelperVisible(visible)
    }

    override fun clearCodeValidation() {
        requireBinding.inputCodeValidation.text = ""
    }

    /**
     * Launch values are stored in the arguments under KEY_ARGUMENT, so the system can restore them
     * when it recreates the fragment.
     */
    @Parcelize
    data class Argument(
        val lastStep: Boolean,
        val exist: Boolean,
        val logProviderLabel: String?,
        val countryName: String?,
        val nationalNumber: String?
    ) : Parcelable

    companion object {
        private const val KEY_ARGUMENT = "argument_key"
        /**
         * Packs the values into the arguments before the fragment is attached; the parameter last
         * becomes lastStep.
         */
        fun newInstance(
            last: Boolean,
            exist: Boolean,
            logProviderLabel: String?,
            countryName: String?,
            nationalNumber: String?
        ) = SignUpRequestCodeFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    KEY_ARGUMENT,
                    Argument(
                        lastStep = last,
                        exist = exist,
                        logProviderLabel = logProviderLabel,
                        countryName = countryName,
                        nationalNumber = nationalNumber
                    )
                )
            }
        }
    }
}

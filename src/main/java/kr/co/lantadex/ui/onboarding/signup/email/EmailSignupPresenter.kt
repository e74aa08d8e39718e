/*
 * Drives the email signup screen by keeping the trimmed email and password from text-change
 * callbacks, enabling the signup button, and showing the domain popup while an address is being
 * typed. It runs three checks: the email check when the email field loses focus, the password
 * check on the keyboard's done action, and the combined check when signup is clicked. Each check
 * is a subscription whose result or error is turned into view calls. All subscriptions share one
 * CompositeSubscription, which onDestroy clears.
 */
package kr.co.lantadex.ui.onboarding.signup.email

import android.text.Editable
import androidx.annotation.StringRes
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.domain.interactor.auth.EmailValidator
import kr.co.lantadex.domain.interactor.auth.InvalidEmailException
import kr.co.lantadex.domain.interactor.auth.InvalidPasswordException
import kr.co.lantadex.domain.interactor.auth.PasswordValidator
import kr.co.lantadex.domain.interactor.auth.ValidateContract
import rx.subscriptions.CompositeSubscription

class EmailSignupPresenter(
    private val view: EmailSignupView,
    private val validateAccountEmailPassword: ValidateContract,
    private val validateEmailSimple: EmailValidator,
    private val validatePassword: PasswordValidator,
    private val logger: Logger
) {

    /**
     * Collects every validation subscription so onDestroy can drop pending callbacks together;
     * clear() unsubscribes them but still lets later ones be added.
     */
    private val disposables = CompositeSubscription()
    /**
     * Values are kept trimmed and start empty, and the validators and signupViaEmail read them as
     * they stand at call time.
     */
    private var email: String = ""
    private var password: String = ""

    fun onViewCreated() {
        logger.log("entry", "email")
        view.setViewsOnGlobalListener()
        view.setListener()
    }

    fun onDestroy() {
        disposables.clear()
    }

    fun onEmailTextChanged(editable: Editable?) {
        email = editable?.toString()?.trim().orEmpty()
        updateDomainPopup(email)
        updateSignupButton()
    }

    fun onPasswordTextChanged(editable: Editable?) {
        password = editable?.toString()?.trim().orEmpty()
        updateSignupButton()
    }

    fun onSignupButtonClick() {
        logger.log("next", "email")

        view.removeFocusFromInputField()
        view.showLoading()
        // The combined check reads the stored fields as they are at click time, and its success or
        // error returns through onSignupSuccess or onSignupError.
        disposables.add(
            validateAccountEmailPassword.validate(ValidateContract.ValidateInput(email, password))
                .subscribe(
                    { onSignupSuccess(it) },
                    { error -> onSignupError(error) }
                )
        )
    }

    private fun onSignupSuccess(isEmailPasswordValid: Boolean) {
        view.signupViaEmail(email, password)
    }

    private fun onSignupError(error: Throwable) {
        // An email error marks only the email field, while a password error first marks email as
        // valid; any other error shows ErrorHandler's text as a toast, and every branch then
        // dismisses the loading shown on click.
        when (error) {
            is InvalidEmailException -> view.setInputEmailError(error.message)
            is InvalidPasswordException -> {
                view.setInputEmailValid()
                view.setInputPasswordError(error.message)
            }
            else -> view.showToast(ErrorHandler.getMessage(error))
        }

        view.dismissLoading()
    }

    // Shows the domain suggestion popup when the input holds a single '@' as its last character
    private fun updateDomainPopup(emailInput: String) {
        // Keeping only '@' characters lets the length count them: "kim@" gives 1 with '@' last, so
        // the popup shows, while "kim@@" gives 2 and "kim@n" ends in 'n', so both hide it.
        val emailChar = emailInput.filter { char -> char == '@' }
        
        val isPartialEmailValid =
            (emailChar.length == 1 && emailInput.lastOrNull() == '@')
        
        view.setDomainSupportPopupVisibility(isPartialEmailValid)
    }

    private fun updateSignupButton() {
        // Both fields are trimmed, so input made only of spaces counts as empty and keeps the
        // button disabled.
        view.setSignupButtonEnable(email.isNotBlank() && password.isNotBlank())
    }

    fun onClickPopupGuideNaver() {
        // Each popup option passes a string resource to the view, which decides how it joins the
        // typed text.
        view.setEmailDomain(R.string.domain_naver)
    }

    fun onClickPopupGuideGmail() {
        view.setEmailDomain(R.string.domain_google)
    }

    fun onClickPopupGuideHanmail() {
        view.setEmailDomain(R.string.domain_hanmail)
    }

    fun onClickPopupGuideKakao() {
        view.setEmailDomain(R.string.domain_kakao)
    }

    fun onClickPopupGuideDaum() {
        view.setEmailDomain(R.string.domain_daum)
    }

    fun onClickPopupGuideNate() {
        view.setEmailDomain(R.string.domain_nate)
    }

    fun onEmailInputFocusChanged(hasFocus: Boolean) {
        // Only a loss of focus starts the email check; gaining focus does nothing.
        if (hasFocus)
            return

        disposables.add(
            validateEmailSimple.validate(EmailValidator.Input(email))
                .subscribe(
                    { onEmailValid(it) },
                    { error -> onEmailError(error) }
                )
        )
    }

    private fun onEmailValid(isEmailValid: Boolean) {
        view.setInputEmailValid()
    }

    private fun onEmailError(error: Throwable) {
        // This check never shows loading, so unlike onSignupError there is nothing to dismiss.
        when (error) {
            is InvalidEmailException -> view.setInputEmailError(error.message)
            else -> view.showToast(ErrorHandler.getMessage(error))
        }
    }

    fun onPasswordEditorActionDone() {
        view.removeFocusFromInputField()
        // The password validator receives the email as well as the password.
        disposables.add(
            validatePassword.validate(PasswordValidator.Input(email, password))
                .subscribe(
                    { onPasswordValid(it) },
                    { error -> onPasswordError(error) }
                )
        )
    }

    private fun onPasswordValid(isPasswordValid: Boolean) {
        view.setInputPasswordValid()
    }

    private fun onPasswordError(error: Throwable) {
        // Uses the same password-error handling as onSignupError, including marking the email as
        // valid first.
        when (error) {
            is InvalidPasswordException -> {
                view.setInputEmailValid()
                view.setInputPasswordError(error.message)
            }
            else -> view.showToast(ErrorHandler.getMessage(error))
        }
    }

    /**
     * The presenter reaches the screen only through these calls.
     */
    interface EmailSignupView {
        fun setInputEmailValid()
        fun setInputPasswordValid()
        fun setEmailDomain(@StringRes domain: Int)
        fun setListener()
        fun setViewsOnGlobalListener()
        fun setInputEmailError(message: String?)
        fun setInputPasswordError(message: String?)
        fun setSignupButtonEnable(isEnabled: Boolean)
        fun showLoading()
        fun dismissLoading()
        fun showToast(message: String?)
        fun signupViaEmail(email: String, password: String)
        fun removeFocusFromInputField()
        fun setDomainSupportPopupVisibility(isVisible: Boolean)
    }
}

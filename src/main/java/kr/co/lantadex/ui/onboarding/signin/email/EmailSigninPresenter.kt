/*
 * Runs the email sign-in logic behind the EmailSigninView interface. It keeps the trimmed email
 * and password and enables sign-in only when both are non-blank. It shows the domain popup while
 * the email ends in its only '@', and validates the email when its field loses focus. The password
 * is checked before both values go to the view for sign-in. onViewCreated must run first, because
 * it makes the view attach the listeners that feed every other handler.
 */
package kr.co.lantadex.ui.onboarding.signin.email

import android.text.Editable
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.domain.interactor.auth.EmailValidator
import kr.co.lantadex.domain.interactor.auth.InvalidEmailException
import rx.subscriptions.CompositeSubscription

class EmailSigninPresenter @Inject constructor(
  private val view: EmailSigninView,
  private val validateEmailSimple: EmailValidator,
  private val logger: Logger
) {

  interface EmailSigninView {
    fun setViewsOnGlobalListener()

    fun setListener()

    fun setSigninButtonEnable(enable: Boolean)

    fun setInputEmailError(message: String?)

    fun setInputEmailValid()

    fun setInputPasswordValid()

    fun setInputPasswordError(resId: Int)

    fun signinViaEmail(email: String, password: String)

    fun showToast(message: String?)

    fun setDomainSupportPopupVisibility(visible: Boolean)

    fun setEmailDomain(domainResId: Int)

    fun showLoading()

    fun dismissLoading()

    fun gotoResetPasswordPage()

    fun setEmail(email: String)

    fun removeFocusFromInputField()
  }

  /**
   * Collects validation subscriptions so onDestroy can unsubscribe them; clear() leaves the
   * container reusable.
   */
  private val disposables = CompositeSubscription()

  private var email = ""
  private var password = ""

  fun onViewCreated() {
    logger.log("entry")
    view.setViewsOnGlobalListener()
    view.setListener()
  }

  fun onDestroy() {
    disposables.clear()
  }

  fun onEmailTextChanged(editable: Editable?) {
    email = editable?.toString()?.trim().orEmpty()
    showDomainPopupIfNeeded(email)
    updateSigninButtonState()
  }

  fun onPasswordTextChanged(editable: Editable?) {
    // Trimmed like the email, so "  pw " is stored as "pw".
    password = editable?.toString()?.trim().orEmpty()
    updateSigninButtonState()
  }

  /**
   * Empty is checked before blank so each case gets its own message. The email is not re-validated
   * on this path.
   */
  fun onClickSigninButton() {
    view.removeFocusFromInputField()
    logger.log("next")
    if (password.isEmpty()) {
      view.setInputPasswordError(R.string.alert_empty_password)
      return
    }
    if (password.isBlank()) {
      view.setInputPasswordError(R.string.alert_whitespace_password)
      return
    }
    view.signinViaEmail(email, password)
  }

  // The domain popup is shown only while the single '@' is the last character
  private fun showDomainPopupIfNeeded(text: String) {
    // Examples: "kim@" shows the popup, while "kim@n" and "a@b@" hide it.
    val countOfAt = text.count { it == '@' }
    val lastChar = text.lastOrNull()
    val visible = countOfAt == 1 && lastChar == '@'
    view.setDomainSupportPopupVisibility(visible)
  }

  private fun updateSigninButtonState() {
    // Re-evaluated after every change to either field.
    view.setSigninButtonEnable(email.isNotBlank() && password.isNotBlank())
  }

  /**
   * Each guide handler maps one popup button to its domain string resource.
   */
  fun onClickPopupGuideNaver() {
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

  fun onInputFocusChanged(hasFocus: Boolean) {
    // Validation runs only when the field loses focus, and its result comes back through the
    // subscription.
    if (hasFocus) return

    val disposable = validateEmailSimple
      .validate(EmailValidator.Input(email))
      .subscribe(
        { onEmailValidated(it) },
        { onEmailValidationFailed(it) }
      )
    disposables.add(disposable)
  }

  /**
   * The emitted Boolean is ignored, so any success marks the field valid.
   */
  private fun onEmailValidated(success: Boolean) {
    view.setInputEmailValid()
  }

  private fun onEmailValidationFailed(throwable: Throwable) {
    // An InvalidEmailException message is shown under the field; any other error becomes a toast
    // with ErrorHandler's message.
    if (throwable is InvalidEmailException) {
      view.setInputEmailError(throwable.message)
    } else {
      view.showToast(ErrorHandler.getMessage(throwable))
    }
  }

  /**
   * Same password checks as sign-in, but a valid password does nothing further.
   */
  fun onPasswordEditorActionDone() {
    view.removeFocusFromInputField()
    if (password.isEmpty()) {
      view.setInputPasswordError(R.string.alert_empty_password)
    } else if (password.isBlank()) {
      view.setInputPasswordError(R.string.alert_whitespace_password)
    }
  }

  fun onClickFindPassword() {
    logger.log("resetPassword")
    view.gotoResetPasswordPage()
  }

  /**
   * A null result leaves the email field unchanged.
   */
  fun onResetPasswordSuccess(email: String?) {
    email?.let {
      view.setEmail(it)
    }
  }
}

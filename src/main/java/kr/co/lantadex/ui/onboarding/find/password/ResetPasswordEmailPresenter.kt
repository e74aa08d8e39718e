/*
 * Drives the first password-reset step. It stores the typed email and uses it to toggle a
 * domain-suggestion popup and the confirm button. It validates the address when the field loses
 * focus and looks up the account on confirm. Each async result goes back through
 * ResetPasswordEmailView, and all subscriptions sit in one CompositeSubscription that onDestroy
 * clears, which unsubscribes pending work.
 */
package kr.co.lantadex.ui.onboarding.find.password

import android.text.Editable
import androidx.annotation.StringRes
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.user.User
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.domain.interactor.auth.EmailValidator
import kr.co.lantadex.domain.interactor.auth.InvalidEmailException
import kr.co.lantadex.domain.interactor.auth.UserFinder
import rx.subscriptions.CompositeSubscription

class ResetPasswordEmailPresenter(private val view: ResetPasswordEmailView,
                                  private val validateEmailSimple: EmailValidator,
                                  private val findUserWithEmail: UserFinder) {

  private val subscriptions = CompositeSubscription()
  /**
   * Holds the trimmed text from the last onEmailTextChanged, and both the focus check and the
   * confirm lookup read it rather than the field.
   */
  private var email: String = ""

  fun onViewCreated() {
    view.setViewsOnGlobalListener()
    view.setListener()
  }

  fun onEmailTextChanged(editable: Editable?) {
    // A null Editable becomes the empty string, which keeps the confirm button disabled.
    email = editable?.toString()?.trim() ?: ""
    updateDomainPopupVisibility(email)
    updateConfirmButton()
  }

  /**
   * Each popup-guide handler only passes the view a fixed domain string resource id, and the
   * presenter's email is not changed here.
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

  // Shows the domain suggestions right after a single '@' has been typed at the end
  private fun updateDomainPopupVisibility(email: String) {
    // Example: "kim@" gives true, "kim@d" gives false because '@' is not last, and "a@b@" gives
    // false because it has two '@'.
    val showDomainSupport = email.count { it == '@' } == 1 && email.lastOrNull()?.equals('@') == true
    view.setDomainSupportPopupVisibility(showDomainSupport)
  }

  private fun updateConfirmButton() {
    view.setConfirmButtonEnable(email.isNotBlank())
  }

  /**
   * The lookup uses the stored email without running the validator first, and loading is dismissed
   * on both success and failure.
   */
  fun onConfirmButtonClick() {
    view.showLoading()
    subscriptions.add(findUserWithEmail
      .find(email)
      .subscribe({
        view.onEmailCheckSuccess(it)
        view.dismissLoading()
      }, {
        // Only InvalidEmailException is shown inline. A server refusal opens the invalid-email
        // dialog; any other failure is shown as a toast.
        if (it is InvalidEmailException) {
          view.setInputEmailError(it.message)
        } else if (it is ResponseException) {
          view.showInvalidEmailDialog()
        } else {
          view.showToast(ErrorHandler.getMessage(it))
        }
        view.dismissLoading()
      }))
  }

  /**
   * Validation runs only on focus loss, since gaining focus returns before any subscription;
   * success marks the field valid.
   */
  fun onInputFocusChanged(focused: Boolean) {
    if (focused) {
      return
    }
    subscriptions.add(validateEmailSimple
      .validate(EmailValidator.Input(email))
      .subscribe({
        view.setInputEmailValid()
      }, {
        if (it is InvalidEmailException) {
          view.setInputEmailError(it.message)
        } else {
          view.showToast(ErrorHandler.getMessage(it))
        }
      }))
  }

  fun onDestroy() {
    subscriptions.clear()
  }

  interface ResetPasswordEmailView {
    fun setListener()
    fun setViewsOnGlobalListener()
    fun setDomainSupportPopupVisibility(visibility: Boolean)
    fun setInputEmailError(message: String?)
    fun setInputEmailValid()
    fun setEmailDomain(@StringRes messageResId: Int)
    fun setConfirmButtonEnable(enable: Boolean)
    fun showInvalidEmailDialog()
    fun showToast(text: String?)
    fun showLoading()
    fun dismissLoading()
    fun onEmailCheckSuccess(user: User)
  }
}

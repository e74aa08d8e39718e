/*
 * Drives the final password-reset step, where the user enters the received code and a new password
 * twice. Text-change handlers store trimmed values and re-evaluate the confirm button. Focus-loss
 * handlers run PasswordValidator and show errors. Confirm sends the email, the new password and
 * the code to PasswordResetService. onRequestRepeat asks for a new code and restarts the expiry
 * timer. All subscriptions share one CompositeSubscription that onDestroy clears.
 */
package kr.co.lantadex.ui.onboarding.find.password

import android.text.Editable
import androidx.annotation.StringRes
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.domain.interactor.auth.InvalidPasswordException
import kr.co.lantadex.domain.interactor.auth.PasswordResetService
import kr.co.lantadex.domain.interactor.auth.PasswordValidator
import kr.co.lantadex.domain.interactor.auth.ResetPasswordAuthCodeService
import com.lantadex.util.add
import rx.subscriptions.CompositeSubscription

class ResetPasswordInputPresenter(
  private val view: ResetPasswordInputView,
  private val validatePassword: PasswordValidator,
  private val resetPassword: PasswordResetService,
  private val logger: Logger,
  private val resetPasswordRequestAuthCode: ResetPasswordAuthCodeService) {
  private val subscriptions = CompositeSubscription()

  private var password = ""
  private var code = ""
  private var passwordConfirm = ""
  /**
   * Tracks whether the confirm field has focus, and validatePasswordConfirm reads it when its
   * result arrives so nothing is shown while the user is still typing there.
   */
  private var passwordConfirmFocused = false

  /**
   * Logs the entry event, then gives the arguments to the view and starts the code timer at
   * expiredIn.
   */
  fun onViewCreated(argument: ResetPasswordArgs) {
    logger.log("entry")
    view.setListener(argument.email, argument.channel, argument.expiredIn)
    view.startCodeExpiredTimer(argument.expiredIn)
  }

  fun onValidationCodeTextChanged(editable: Editable?) {
    code = editable?.toString()?.trim() ?: ""
    updateConfirmButton()
  }

  fun onPasswordTextChanged(email: String, editable: Editable?) {
    password = editable?.toString()?.trim() ?: ""
    // Validation errors are not shown while typing. A passing result refreshes the button, and an
    // invalid password disables it.
    validatePassword
      .validate(PasswordValidator.Input(email, password))
      .subscribe({ updateConfirmButton() }, { view.setConfirmButtonEnable(false) })
      .add(subscriptions)
  }

  /**
   * After checking the password alone, this re-checks the confirm field only if it already has
   * text, so a changed password can flag a mismatch without an early empty-confirm error.
   */
  fun onPasswordFocusChanged(focused: Boolean, email: String) {
    if (focused) {
      return
    }
    subscriptions.add(validatePassword
      .validate(PasswordValidator.Input(email, password))
      .subscribe({ view.setInputPasswordValid() }, {
        if (it is InvalidPasswordException) {
          view.setInputPasswordError(it.message)
        } else {
          view.showToast(ErrorHandler.getMessage(it))
        }
      }))
    if (passwordConfirm.isNotEmpty()) {
      validatePasswordConfirm(email)
    }
  }

  fun onPasswordConfirmFocusChanged(focused: Boolean, email: String) {
    passwordConfirmFocused = focused
    if (focused) {
      return
    }
    validatePasswordConfirm(email)
  }

  /**
   * The confirm text is validated on its own rules: an invalid value disables the button, and a
   * valid one re-runs updateConfirmButton, which compares it with password.
   */
  fun onPasswordConfirmTextChanged(email: String, editable: Editable?) {
    passwordConfirm = editable?.toString()?.trim() ?: ""
    validatePassword
      .validate(PasswordValidator.Input(email, passwordConfirm))
      .subscribe({ updateConfirmButton() }, { view.setConfirmButtonEnable(false) })
      .add(subscriptions)
  }

  /**
   * Validator success does not mean the passwords match, so the when then checks for emptiness and
   * equality. Example: with "pass1234" and "pass1235" both accepted, the not-equal error is shown.
   */
  private fun validatePasswordConfirm(email: String) {
    validatePassword
      .validate(PasswordValidator.Input(email, passwordConfirm))
      .subscribe({
        // The focus flag is read when the result arrives, not when the subscription starts, so
        // focusing the field again before the result arrives suppresses it.
        if (!passwordConfirmFocused) {
          when {
            passwordConfirm.isEmpty() -> view.setPasswordConfirmError(R.string.alert_empty_confirm_new_password)
            password != passwordConfirm -> view.setPasswordConfirmError(R.string.alert_not_equal_new_password)
            password == passwordConfirm -> view.setPasswordConfirmValid()
            else -> {
            }
          }
        }
      }, {
        if (!passwordConfirmFocused) {
          if (it is InvalidPasswordException) {
            view.setPasswordConfirmError(it.message)
          } else {
            view.showToast(ErrorHandler.getMessage(it))
          }
        }
      })
      .add(subscriptions)
  }

  // Enabled once a 6-character code is entered and both passwords match
  private fun updateConfirmButton() {
    // An empty password keeps the button disabled. Example: code "123456" with matching passwords
    // gives true; "12345" gives false.
    view.setConfirmButtonEnable(code.isNotBlank() && code.length == 6 && password.isNotEmpty() && password == passwordConfirm)
  }

  /**
   * Sends passwordConfirm as the new password, and updateConfirmButton only enables the button
   * when it equals password.
   */
  fun onClickConfirmButton(email: String, channel: String) {
    view.showLoading()
    logger.log("complete")
    subscriptions.add(resetPassword
      .reset(PasswordResetService.Input(email, passwordConfirm, code))
      .subscribe({
        view.showToast(R.string.reset_password_confirm_complete)
        view.dismissLoading()
        view.finishWithEmail()
      }, {
        // ResponseException messages are shown inline. Other failures are shown as a toast.
        if (it is ResponseException) {
          // A ResponseException with a null message shows nothing inline, but loading is still
          // dismissed.
          it.message?.let { message -> view.setValidationInputError(message) }
        } else {
          view.showToast(ErrorHandler.getMessage(it))
        }
        view.dismissLoading()
      }))
  }

  fun onDestroy() {
    subscriptions.clear()
  }

  /**
   * The timer restarts with the expiredIn passed in by the caller, not with any value from the new
   * response, and the response message is shown as a toast.
   */
  fun onRequestRepeat(email: String, channel: String, expiredIn: Int) {
    view.showLoading()
    subscriptions.add(resetPasswordRequestAuthCode
      .requestCode(ResetPasswordAuthCodeService.Input(email, channel))
      .subscribe({
        view.showToast(it.messageEntity.message)
        view.startCodeExpiredTimer(expiredIn)
        view.dismissLoading()
      }, {
        view.showToast(ErrorHandler.getMessage(it))
        view.dismissLoading()
      }))
  }

  interface ResetPasswordInputView {

    fun setListener(email: String, channel: String, expiredIn: Int)
    fun setValidationInputError(message: String?)
    fun setInputPasswordError(message: String?)
    fun setInputPasswordValid()
    fun setPasswordConfirmError(message: String?)
    fun setPasswordConfirmError(@StringRes messageRes: Int)
    fun setPasswordConfirmValid()
    fun finishWithEmail()
    fun startCodeExpiredTimer(expiredIn: Int)
    fun showLoading()
    fun dismissLoading()
    fun showToast(message: String?)
    fun showToast(@StringRes idMessage: Int)
    fun setConfirmButtonEnable(enable: Boolean)
  }

  /**
   * Arguments from the previous step: the account email, the channel the code was sent over, and
   * the code lifetime that startCodeExpiredTimer receives.
   */
  interface ResetPasswordArgs {
    val email: String
    val channel: String
    val expiredIn: Int
  }
}

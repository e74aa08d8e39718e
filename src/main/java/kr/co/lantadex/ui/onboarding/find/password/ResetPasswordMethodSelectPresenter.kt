/*
 * Lets the user choose how to receive a reset code. onViewCreated shows the email and phone
 * options only for non-empty values. Each click requests a code over the "email" or "mobile"
 * channel. It then gives the view the email, the channel and the response's messageEntity.resource
 * as expiredIn for the next step.
 */
package kr.co.lantadex.ui.onboarding.find.password

import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.domain.interactor.auth.ResetPasswordAuthCodeService
import rx.subscriptions.CompositeSubscription

class ResetPasswordMethodSelectPresenter(
  private val view: ResetPasswordMethodSelectView,
  private val resetPasswordRequestAuthCode: ResetPasswordAuthCodeService
) {
  private val subscriptions = CompositeSubscription()

  /**
   * Both options can be shown together, and if both strings are empty neither method is shown.
   */
  fun onViewCreated(email: String, normalizedNumber: String) {
    view.setListener(email)
    if (email.isNotEmpty()) {
      view.setEmailText(email)
      view.showEmailMethod()
    }
    if (normalizedNumber.isNotEmpty()) {
      view.setPhoneNumberText(normalizedNumber)
      view.showPhoneNumberMethod()
    }
  }

  /**
   * On success, loading is dismissed before the toast and the move to the next step; on failure,
   * the toast comes first and no retry is made.
   */
  fun onClickMessage(email: String) {
    view.showLoading()
    subscriptions.add(resetPasswordRequestAuthCode
      .requestCode(ResetPasswordAuthCodeService.Input(email, "mobile"))
      .subscribe({
        view.dismissLoading()
        view.showToast(it.messageEntity.message)
        view.onRequestAuthCode(email, "mobile", it.messageEntity.resource)
      }, {
        view.showToast(ErrorHandler.getMessage(it))
        view.dismissLoading()
      }))
  }

  /**
   * Same flow as onClickMessage, but over the "email" channel.
   */
  fun onClickEmail(email: String) {
    view.showLoading()
    subscriptions.add(resetPasswordRequestAuthCode
      .requestCode(ResetPasswordAuthCodeService.Input(email, "email"))
      .subscribe({
        view.dismissLoading()
        view.showToast(it.messageEntity.message)
        view.onRequestAuthCode(email, "email", it.messageEntity.resource)
      }, {
        view.showToast(ErrorHandler.getMessage(it))
        view.dismissLoading()
      }))
  }

  fun onDestroy() {
    subscriptions.clear()
  }

  interface ResetPasswordMethodSelectView {

    fun setListener(email: String)
    fun setEmailText(email: String)
    fun setPhoneNumberText(phoneNumber: String)
    fun showEmailMethod()
    fun showPhoneNumberMethod()
    fun onRequestAuthCode(email: String, channel: String, expiredIn: Int)
    fun showLoading()
    fun dismissLoading()
    fun showToast(message: String?)
  }
}

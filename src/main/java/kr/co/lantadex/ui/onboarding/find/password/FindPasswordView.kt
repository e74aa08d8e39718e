/*
 * Callbacks that the password-reset host screen gives its steps: toolbar setup, loading state,
 * moving on after the email check or code request, and exiting with an email.
 */
package kr.co.lantadex.ui.onboarding.find.password

import androidx.appcompat.widget.Toolbar
import kr.co.lantadex.data.entity.user.User

interface FindPasswordView {

  fun setToolbar(toolbar: Toolbar)
  fun showLoading()
  fun dismissLoading()
  fun finishWithEmail(email: String?)

  fun provideRenewalResetPasswordComponent(): ResetPasswordComponent

  fun onRequestAuthCode(email: String, channel: String, expiredIn: Int)

  fun onEmailCheckSuccess(user: User)
}

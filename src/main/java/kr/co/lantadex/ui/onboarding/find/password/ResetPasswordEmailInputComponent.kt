/*
 * Component contract that injects the email-input fragment, built by a Factory from the
 * presenter's view.
 */
package kr.co.lantadex.ui.onboarding.find.password

interface ResetPasswordEmailInputComponent {

  fun inject(fragment: ResetPasswordEmailInputFragment)

  interface Factory {

    fun create(view: ResetPasswordEmailPresenter.ResetPasswordEmailView): ResetPasswordEmailInputComponent
  }
}

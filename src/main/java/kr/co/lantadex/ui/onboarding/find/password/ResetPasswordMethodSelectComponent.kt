/*
 * Component contract that injects the method-select fragment, created by a Factory from the
 * presenter's view.
 */
package kr.co.lantadex.ui.onboarding.find.password

interface ResetPasswordMethodSelectComponent {

  fun inject(fragment: ResetPasswordMethodSelectFragment)

  interface Factory {

    fun create(view: ResetPasswordMethodSelectPresenter.ResetPasswordMethodSelectView): ResetPasswordMethodSelectComponent
  }
}

/*
 * Injector for ResetPasswordConfirmFragment; its factory must be given a ResetPasswordInputView
 * when the component is built.
 */
package kr.co.lantadex.ui.onboarding.find.password

import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordInputPresenter.ResetPasswordInputView

interface ResetPasswordConfirmComponent {
    fun inject(fragment: ResetPasswordConfirmFragment)

    interface ResetPasswordConfirmComponentFactory {
        fun create(view: ResetPasswordInputView): ResetPasswordConfirmComponent
    }
}

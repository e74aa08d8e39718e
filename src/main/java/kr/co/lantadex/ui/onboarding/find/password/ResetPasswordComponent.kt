/*
 * Injector for the reset-password activity that also hands out factories for the email-input,
 * method-select and confirm step components, and is itself built by ComponentFactory.create with
 * no arguments.
 */
package kr.co.lantadex.ui.onboarding.find.password

interface ResetPasswordComponent {

    fun inject(activity: ResetPasswordActivity?)

    fun resetPasswordEmailInputComponent() : ResetPasswordEmailInputComponent.Factory
    fun resetPasswordMethodSelectComponent(): ResetPasswordMethodSelectComponent.Factory
    fun resetPasswordConfirmComponent(): ResetPasswordConfirmComponent.ResetPasswordConfirmComponentFactory

    interface ComponentFactory {
        fun create(): ResetPasswordComponent
    }
}

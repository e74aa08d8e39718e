/*
 * Dagger subcomponent that injects EmailSignUpFragment, binding its view and the exist flag, which
 * EmailValidationModule reads when it builds the logger next to its validators.
 */
package kr.co.lantadex.ui.onboarding.signup.email

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [EmailValidationModule::class])
interface EmailSignUpComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance view: EmailSignupPresenter.EmailSignupView, @BindsInstance exist: Boolean): EmailSignUpComponent
    }

    fun inject(emailSignUpFragment: EmailSignUpFragment)
}

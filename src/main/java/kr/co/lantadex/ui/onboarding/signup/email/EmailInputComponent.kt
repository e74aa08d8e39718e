/*
 * Dagger subcomponent that injects EmailInputFragment, binding the supplied presenter view and
 * exist flag so EmailSignUpModule can build the presenter's dependencies.
 */
package kr.co.lantadex.ui.onboarding.signup.email

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [EmailSignUpModule::class])
interface EmailInputComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance view: EmailSignUpPresenter.View, @BindsInstance exist: Boolean): EmailInputComponent
    }

    fun inject(emailInputFragment: EmailInputFragment)
}

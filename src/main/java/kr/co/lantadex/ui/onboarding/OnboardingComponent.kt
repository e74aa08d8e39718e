/*
 * Dagger subcomponent for onboarding, built from OnboardingModule and created with the current
 * SignupView. It injects RenewalSignupActivity and exposes factories for the sign-up step
 * subcomponents, which can use its bindings, including that view.
 */
package kr.co.lantadex.ui.onboarding

import dagger.BindsInstance
import dagger.Subcomponent
import kr.co.lantadex.ui.certification.mobile.request.RequestCodeComponent
import kr.co.lantadex.ui.onboarding.signup.RenewalSignupActivity
import kr.co.lantadex.ui.onboarding.signup.SignupPresenter
import kr.co.lantadex.ui.onboarding.signup.accounts.AccountListComponent
import kr.co.lantadex.ui.onboarding.signup.email.EmailInputComponent
import kr.co.lantadex.ui.onboarding.signup.email.EmailSignUpComponent
import kr.co.lantadex.ui.onboarding.signup.method.SignupMethodComponent

@Subcomponent(
    modules = [
        OnboardingModule::class,
    ]
)
interface OnboardingComponent {

    fun inject(activity: RenewalSignupActivity)

    fun signUpMethodSelectComponent(): SignupMethodComponent.Factory
    fun requestCodeComponent(): RequestCodeComponent.Factory
    fun accountListComponent(): AccountListComponent.Factory
    fun emailInputComponent(): EmailInputComponent.Factory
    fun emailSignUpComponent(): EmailSignUpComponent.Factory

    @Subcomponent.Factory
    interface Factory {
        /**
         * The given view is bound as an instance, so any binding in this graph or its child
         * components can request SignupPresenter.SignupView.
         */
        fun create(@BindsInstance view: SignupPresenter.SignupView): OnboardingComponent
    }
}

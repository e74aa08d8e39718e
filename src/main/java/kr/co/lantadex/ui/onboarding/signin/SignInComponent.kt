/*
 * Declares the sign-in dependency graph: a factory builds it from the sign-in view, it injects the
 * sign-in activity, and it hands out factories for the terms, find-account, email sign-in and
 * find-account-result child components.
 */
package kr.co.lantadex.ui.onboarding.signin

import kr.co.lantadex.ui.onboarding.find.account.FindAccountFragmentComponent
import kr.co.lantadex.ui.onboarding.find.account.FindAccountResultComponent
import kr.co.lantadex.ui.onboarding.signin.email.EmailSigninComponent
import kr.co.lantadex.ui.onboarding.walkthrough.SignUpTermsComponent

interface SignInComponent {

    fun inject(activity: RenewalSignInActivity)

    fun signUpTermsComponent(): SignUpTermsComponent.SignUpTermsComponentFactory

    fun findAccountComponent(): FindAccountFragmentComponent.Factory

    fun emailSignInComponent(): EmailSigninComponent.Factory

    fun findAccountResultComponent(): FindAccountResultComponent.Factory

    interface SignInComponentFactory {
        fun create(
            view: SignInPresenter.SignInView
        ): SignInComponent
    }
}

/*
 * A component contract built by Factory from a WalkthroughNavigator that injects
 * RenewalWalkThroughActivity and exposes the sign-up terms subcomponent factory.
 */
package kr.co.lantadex.ui.onboarding.walkthrough

interface WalkThroughComponent {
    fun signUpTermsComponent(): SignUpTermsComponent.SignUpTermsComponentFactory

    fun inject(activity: RenewalWalkThroughActivity)

    interface Factory {
        fun create(
            navigator: WalkthroughPresenter.WalkthroughNavigator
        ): WalkThroughComponent
    }
}

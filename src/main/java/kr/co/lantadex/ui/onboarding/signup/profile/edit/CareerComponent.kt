/*
 * Dagger subcomponent that injects the main-career creation fragment, taking its view from
 * CareerViewModule.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit

import dagger.Subcomponent
import kr.co.lantadex.ui.onboarding.signup.profile.edit.career.CreateProfileMainCareerAfterSignUpFragment

@Subcomponent(modules = [(CareerViewModule::class)])
interface CareerComponent {
    fun inject(fragment: CreateProfileMainCareerAfterSignUpFragment)
}

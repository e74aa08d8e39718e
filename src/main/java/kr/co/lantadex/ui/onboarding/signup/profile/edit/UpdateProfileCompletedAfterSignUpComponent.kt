/*
 * Exposes one inject call for the fragment shown when the profile update completes.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit

interface UpdateProfileCompletedAfterSignUpComponent {

    fun inject(fragment: UpdateProfileCompletedAfterSignUpFragment)

}

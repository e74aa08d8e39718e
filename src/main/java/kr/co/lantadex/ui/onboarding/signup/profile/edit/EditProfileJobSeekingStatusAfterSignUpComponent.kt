/*
 * Exposes a single inject call that takes the job seeking status fragment shown after sign up.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit

import kr.co.lantadex.ui.onboarding.signup.profile.edit.jobseeking.EditProfileJobSeekingStatusAfterSignUpFragment

interface EditProfileJobSeekingStatusAfterSignUpComponent {

    fun inject(fragment: EditProfileJobSeekingStatusAfterSignUpFragment)

}

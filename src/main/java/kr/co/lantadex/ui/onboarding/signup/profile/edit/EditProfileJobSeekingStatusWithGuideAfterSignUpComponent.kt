/*
 * Exposes a single inject call that takes the guided job seeking status fragment shown after sign
 * up.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit

import kr.co.lantadex.ui.onboarding.signup.profile.edit.jobseeking.EditProfileJobSeekingStatusWithGuideAfterSignUpFragment

interface EditProfileJobSeekingStatusWithGuideAfterSignUpComponent {

    fun inject(fragment: EditProfileJobSeekingStatusWithGuideAfterSignUpFragment)

}

/*
 * Declares a single inject method that takes a CreateProfileAfterSignUpActivity instance.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.create

interface CreateProfileAfterSignUpComponent {

    fun inject(instance: CreateProfileAfterSignUpActivity)
}

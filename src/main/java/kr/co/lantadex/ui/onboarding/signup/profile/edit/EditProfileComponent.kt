/*
 * Root Dagger component that injects the post-signup activity from EditProfileModule.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit

import dagger.Component

@Component(modules = [(EditProfileModule::class)])
interface EditProfileComponent {
    fun inject(activity: EditProfileAfterSignUpActivity)
}

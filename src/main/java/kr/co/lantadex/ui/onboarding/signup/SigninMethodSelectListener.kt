/*
 * Receives the provider string of the sign-in method the user picked in the selection dialog.
 */
package kr.co.lantadex.ui.onboarding.signup

interface SigninMethodSelectListener {
    fun selectSigninMethodFromDialog(provider: String)
}

package kr.co.lantadex.ui.onboarding.walkthrough

/**
 * Implemented by the activity hosting SigninMethodSelectDialog. Without a provider the sign-in
 * page opens on its own, as for find-account.
 */
interface SigninHost {
  fun goToSigninPage(provider: String? = null)
}

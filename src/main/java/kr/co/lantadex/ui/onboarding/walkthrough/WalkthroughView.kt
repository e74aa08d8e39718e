/*
 * Callbacks for a walkthrough screen: sign-up, account lookup, close, teardown.
 */
package kr.co.lantadex.ui.onboarding.walkthrough

interface WalkthroughView {
  fun onClickSignUp()
  fun onClickFindAccount()
  fun onClickClose()
  fun onDestroyView()
}

/*
 * Callbacks for a sign-in method screen: provider pick, account lookup, close, teardown.
 */
package kr.co.lantadex.ui.onboarding.walkthrough

interface SigninMethodView {
  fun onClickProvider(provider: String)
  fun onClickFindAccount()
  fun onClickClose()
  fun onDestroyView()
}

/*
 * Contract the terms dialog's host activity implements to supply its component and receive events.
 */
package kr.co.lantadex.ui.onboarding.walkthrough

interface SignUpTermsHost {
  fun getSignUpTermsComponent(view: SignUpTermsPresenter.SignUpTermsView): SignUpTermsComponent
  fun onDestroyView()
  fun onNextClick(checkStatus: SignUpTermsPresenter.SignUpTermsCheckStatus)
}

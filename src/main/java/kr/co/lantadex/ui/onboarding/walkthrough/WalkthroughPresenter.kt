/*
 * Presenter for the onboarding walkthrough pager. It logs entry and button taps, and onCreate sets
 * up the navigator in a fixed order: background, pager, then listeners. It also turns pager scroll
 * events into button visibility and page fades.
 */
package kr.co.lantadex.ui.onboarding.walkthrough

import javax.inject.Inject
import kr.co.lantadex.data.analytics.Logger

class WalkthroughPresenter @Inject constructor(
  private val view: WalkthroughNavigator,
  private val logger: Logger
) {

  fun onStart() {
    logger.log("entry")
  }

  fun onCreate() {
    view.setBackgroundColor()
    view.setViewpager()
    view.setListener()
  }

  /**
   * Back is hidden on the first page and Next on the last. The current page fades out as the next
   * one fades in. With position 1 and an offset of 0.25, page 1 gets alpha 0.75 and page 2 gets
   * 0.25.
   */
  fun onViewpagerScrolled(position: Int, lastIndex: Int, positionOffset: Float) {
    view.setBackButtonVisible(position != 0)
    view.setNextButtonVisible(position != lastIndex)
    view.setSelectedViewAlpha(position, 1 - positionOffset)
    view.setSelectedViewAlpha(position + 1, positionOffset)
  }

  fun onClickSignUpButton() {
    logger.log("new")
    view.showSignupTermsDialog()
  }

  fun onClickSignInButton() {
    logger.log("member")
    view.goToSignInPage()
  }

  /**
   * No bounds check here. The caller's buttons are hidden on the first and last pages.
   */
  fun onClickBackButton(position: Int) {
    view.setViewpagerItem(position - 1)
  }

  fun onClickNextButton(position: Int) {
    view.setViewpagerItem(position + 1)
  }

  fun onClickSignUpDialogNextButton(checkStatus: SignUpTermsPresenter.SignUpTermsCheckStatus) {
    view.goToSignUpCodeValidationPage(checkStatus)
  }

  fun onClickFindAccount() {
    logger.log("click", "findAccount")
    // Unlike the provider buttons, no provider name is passed.
    view.goToSigninPage(null)
  }

  interface WalkthroughNavigator {
    fun setBackgroundColor()
    fun setListener()
    fun setViewpager()
    fun setViewpagerItem(position: Int)
    fun setBackButtonVisible(visible: Boolean)
    fun setNextButtonVisible(visible: Boolean)
    fun setSelectedViewAlpha(position: Int, alpha: Float)
    fun showSignupTermsDialog()
    fun goToSignUpCodeValidationPage(checkStatus: SignUpTermsPresenter.SignUpTermsCheckStatus)
    fun goToSigninPage(provider: String?)
    fun goToSignInPage()
  }
}

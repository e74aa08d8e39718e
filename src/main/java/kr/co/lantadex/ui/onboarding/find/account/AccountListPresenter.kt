/*
 * Runs the account list screen. On creation it logs an entry event, then fills the title and the
 * list. On clicks it picks a sign-in route. Every visible effect goes through AccountListView.
 */
package kr.co.lantadex.ui.onboarding.find.account

import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.entity.user.Account

class AccountListPresenter(
    private val view: AccountListView,
    private val logger: Logger,
) {

    fun onViewCreated(accounts: List<Account>, phoneNumber: String?) {
        logger.log("entry")
        view.setTitleWithPhoneNumber(phoneNumber)
        view.setAccountList(accounts)
    }

    /**
     * Accounts with no OAuth links go to email sign-in. An account whose password was never
     * updated and that has exactly one OAuth link signs in with that provider directly. Every
     * other account, for example one with two providers or one with a password and one provider,
     * gets the method popup.
     */
    fun onAccountItemClick(account: Account) {
        if (account.oauths.isEmpty()) {
            navigateToEmailSignin()
        } else if (account.user.lastPasswordUpdatedAt == null && account.oauths.size == 1) {
            signinWithProvider(account.oauths.first().provider)
        } else {
            showSelectMethod(account)
        }
    }

    fun onAccountFooterInquiryClick() {
        logger.log("askForHelp")
        view.gotoInquiryPage()
    }

    /**
     * Only the literal "email" opens email sign-in. Any other value from the dialog is passed on
     * as a provider name.
     */
    fun onSelectSigninMethodFromDialog(provider: String) {
        when (provider) {
            "email" -> {
                navigateToEmailSignin()
            }
            else -> {
                signinWithProvider(provider)
            }
        }
    }

    private fun navigateToEmailSignin() {
        view.gotoEmailSigninPage()
    }

    private fun signinWithProvider(provider: String) {
        view.signinWithSelectedProvider(provider)
    }

    private fun showSelectMethod(account: Account) {
        view.showSelectMethodPopup(account)
    }

    interface AccountListView {

        fun setTitleWithPhoneNumber(phoneNumber: String?)

        fun setAccountList(accounts: List<Account>)

        fun showSelectMethodPopup(account: Account)

        fun gotoEmailSigninPage()

        fun gotoInquiryPage()

        fun signinWithSelectedProvider(provider: String)
    }
}

/*
 * Defines what the sign-in host screen provides to its parts: toolbar setup, loading and
 * account-missing dialogs, provider and email sign-in entry points, the find-account result
 * hand-off and access to the SignInComponent.
 */
package kr.co.lantadex.ui.onboarding.signin

import androidx.appcompat.widget.Toolbar
import kr.co.lantadex.data.entity.user.Account

interface SignInScreen {
    fun setToolbar(toolbar: Toolbar)
    fun showLoading()
    fun dismissLoading()
    fun showAccountNotExistDialog()
    fun signInWithSelectedProvider(targetProvider: String)
    fun gotoEmailSigninPage()
    fun signInViaEmail(email: String, password: String)
    fun onFindAccountCodeValidationSuccess(accounts: List<Account>, phoneNumber: String)
    fun provideSignInComponent():SignInComponent
}

/*
 * Contract that the hosting activity fulfils for the signup fragments, which cast their activity
 * to it. Through it they get the injection component, hand over their toolbar, show or hide
 * loading, move between pages and pass on signup and code validation results.
 */
package kr.co.lantadex.ui.onboarding.signup

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import kr.co.lantadex.data.entity.user.Account
import kr.co.lantadex.data.entity.user.Certification
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.ui.onboarding.OnboardingComponent

interface SignupHost {
    fun provideSignUpComponent(): OnboardingComponent

    fun setToolbar(toolbar: Toolbar)

    fun showLoading()

    fun dismissLoading()

    fun gotoNextPageAfterSignin()

    fun signupViaEmail(email: String, password: String, agreePush: Boolean)

    fun signupViaSocial(fetcher: Oauth, agreePush: Boolean)

    /**
     * The two onCodeValidationSuccess overloads differ by parameters: this one takes the accounts
     * found and a nullable phone, the other push and marketing flags with a nullable pin.
     */
    fun onCodeValidationSuccess(
        certification: Certification,
        accounts: List<Account>,
        pin: String,
        phone: String?,
        countryCode: String
    )

    fun onCodeValidationSuccess(
        certification: Certification,
        isPushChecked: Boolean,
        isMarketingPayloadChecked: Boolean,
        pin: String?,
        phone: String
    )

    fun showNeedAuthPhoneDialog(@StringRes titleResId: Int, oauth: Oauth)

    fun gotoEmailSigninPage()

    fun gotoEmailSignupPage(agreePush: Boolean)

    fun gotoSignupMethodSelectPage(agreePush: Boolean)

    fun addValidEmail(email: String, isCorrect: Boolean)
}

/*
 * Drives the sign-in screen. It routes a provider name to the matching view flow, turns Naver,
 * Google, Apple or Facebook results into an Oauth value, and signs in by email or Oauth through
 * SigninInteractor. Each Rx subscription it starts goes into one CompositeSubscription, which
 * onDestroy clears. On success both sign-in paths set two session tooltip flags and move on. On
 * failure they go through handleSigninError, which maps server error codes to a dialog or toast
 * and then dismisses loading. Dialog and click callbacks from the view come back in through the
 * onClick methods.
 */
package kr.co.lantadex.ui.onboarding.signin

import com.google.gson.JsonElement
import com.nhn.android.naverlogin.OAuthLogin
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.user.Account
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.domain.interactor.auth.AppleOauthFetcher
import kr.co.lantadex.domain.interactor.auth.GoogleOauthFetcher
import kr.co.lantadex.domain.interactor.auth.NaverLogoutProvider
import kr.co.lantadex.domain.interactor.auth.NaverOauthProvider
import kr.co.lantadex.domain.interactor.auth.SigninInteractor
import kr.co.lantadex.ui.onboarding.walkthrough.SignUpTermsPresenter
import rx.subscriptions.CompositeSubscription

class SignInPresenter(
    private val view: SignInView,
    private val signIn:SigninInteractor
) {
    /**
     * Holds the subscriptions started here so that onDestroy can cancel pending callbacks into the
     * view.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * provider is matched against names such as "naver" or "email" in signinWithProvider; null is
     * allowed there and leads to the find-account page.
     */
    interface SignInArgument {
        val provider: String?
    }

    interface SignInView {
        fun gotoEmailSigninPage()
        fun gotoFindAccountPage()
        fun initializeNaverLogin()
        fun signinWithApple()
        fun signinWithGoogle()
        fun signinWithFacebook()
        fun gotoNextPageAfterSignin()
        fun startNaverOauthLogin(
            login: OAuthLogin,
            getNaverOauthInteractor: NaverOauthProvider
        )
        fun showLoading()
        fun dismissLoading()
        fun showToast(messageResId: Int, targetResId: Int)
        fun showToast(message: String)
        fun finishWhenEmpty()
        fun goToUnlockActivityWithEmailInput(email: String, password: String)
        fun goToUnlockActivityWithOauthInput(oauth: Oauth)
        fun goToInquirySplashActivity()
        fun showSignupTermsDialog()
        fun goToSignUpCodeValidationPage(checkStatus: SignUpTermsPresenter.SignUpTermsCheckStatus)
        fun showFailOauthDialog()
        fun showLockedDialog(signinInput: SigninInteractor.Input)
        fun showHibernatedDialog(signinInput: SigninInteractor.Input)
        fun showEmailPasswordInvalidDialog()
        fun showOauthListDialog(oauthList: List<String>)

        fun showServerErrorDialog(message: String)
        fun goToSignIn(targetProvider: String)
        fun finishActivity()
        fun gotoFindAccountResultPage(accounts: List<Account>, phoneNumber: String)
    }

    /**
     * The argument's provider picks the first flow right away, so a null provider opens
     * find-account instead of a sign-in method.
     */
    fun onCreate(argument: SignInArgument) {
        signinWithProvider(argument.provider);
    }

    /**
     * Runs in two steps: the logout provider yields an OAuthLogin, and the view starts it with the
     * Oauth provider passed through. Within this method, the loading shown here is dismissed only
     * on error.
     */
    fun onInitializeNaverLogin(
        getNaverOauthLoginWithLogout: NaverLogoutProvider,
        getNaverOauthInteractor: NaverOauthProvider
    ) {
        view.showLoading()
        val getNaverOauthLoginWithLogoutSubscription =
            getNaverOauthLoginWithLogout.get()
                .subscribe({ naverLogin ->
                    view.startNaverOauthLogin(naverLogin, getNaverOauthInteractor)
                }, { error ->
                    error.printStackTrace()
                    // On failure, the screen may close through the finishWhenEmpty call inside
                    // onNaverLoginFail.
                    onNaverLoginFail()
                    view.dismissLoading()
                })
        subscriptions.add(getNaverOauthLoginWithLogoutSubscription)
    }

    /**
     * Fetches the Naver Oauth value and passes it to the shared Oauth sign-in, so loading stays
     * shown across both calls.
     */
    fun onNaverLoginSuccess(getNaverOauthInteractor: NaverOauthProvider) {
        view.showLoading()
        val getNaverOauthSubscription =
            getNaverOauthInteractor.get()
                .subscribe({ oauth ->
                    signinWithOauth(oauth)
                }, { error ->
                    error.printStackTrace()
                    onNaverLoginFail()
                    view.dismissLoading()
                })
        subscriptions.add(getNaverOauthSubscription)
    }

    /**
     * Both Naver error paths use this. Unlike the Google, Facebook and Apple failure handlers, it
     * also dismisses loading.
     */
    fun onNaverLoginFail() {
        view.dismissLoading()
        view.showToast(R.string.settings_sns_connect_fail, R.string.word_naver)
        view.finishWhenEmpty()
    }

    fun onGoogleAccountReceiveFail() {
        view.showToast(R.string.settings_sns_connect_fail, R.string.word_google)
        view.finishWhenEmpty()
    }

    fun onFacebookLoginFail() {
        view.showToast(R.string.settings_sns_connect_fail, R.string.word_facebook)
        view.finishWhenEmpty()
    }

    fun onAppleLoginFail() {
        view.showToast(R.string.settings_sns_connect_fail, R.string.word_apple)
        view.finishWhenEmpty()
    }

    /**
     * An error while fetching the Google Oauth only shows a toast and dismisses loading. It does
     * not call finishWhenEmpty the way onGoogleAccountReceiveFail does.
     */
    fun onGoogleAccountReceived(getGoogleOauth: GoogleOauthFetcher) {
        view.showLoading()
        val getGoogleOauthSubscription =
            getGoogleOauth.get()
                .subscribe({ oauth ->
                    signinWithOauth(oauth)
                }, { error ->
                    error.printStackTrace()
                    view.showToast(R.string.settings_sns_connect_fail, R.string.word_google)
                    view.dismissLoading()
                })
        subscriptions.add(getGoogleOauthSubscription)
    }

    fun onFacebookLoginSuccess(oauth: Oauth) {
        signinWithOauth(oauth)
    }

    /**
     * No loading is shown before the Apple fetch. signinWithOauth shows it once the Oauth value
     * arrives, and a fetch error goes to onAppleLoginFail.
     */
    fun onAppleAuthenticateSuccess(
        getAppleOauth: AppleOauthFetcher
    ) {
        val getAppleOauthSubscription =
            getAppleOauth.get()
                .subscribe({ oauth ->
                    signinWithOauth(oauth)
                }, { error ->
                    error.printStackTrace()
                    onAppleLoginFail()
                })
        subscriptions.add(getAppleOauthSubscription)
    }

    fun onSigninViaEmail(email: String, password: String) {
        view.showLoading()
        // A new EmailInput with the same credentials goes to the error handler, so the locked and
        // hibernated dialogs receive them.
        val signinSubscription = signIn.signin(
            SigninInteractor.Input.EmailInput(email, password)
        )
            .subscribe({
                // Both sign-in paths mark these two tooltips as shown before leaving the screen.
                SessionPreferences2.put("TEAM_LIST_TAB_TOOLTIP_SHOWN", true)
                SessionPreferences2.put("MY_BOOK_MAP_TOOLTIP_SHOWN", true)

                // Loading is not dismissed on success; only the error handler dismisses it.
                view.gotoNextPageAfterSignin()
            }, { error ->
                handleSigninError(error, SigninInteractor.Input.EmailInput(email, password))
            })
        subscriptions.add(signinSubscription)
    }

    /**
     * Every Oauth provider flow ends here. It mirrors onSigninViaEmail but wraps the Oauth in
     * OauthInput.
     */
    private fun signinWithOauth(oauth: Oauth) {
        view.showLoading()
        val signinSubscription = signIn.signin(SigninInteractor.Input.OauthInput(oauth))
            .subscribe({
                SessionPreferences2.put("TEAM_LIST_TAB_TOOLTIP_SHOWN", true)
                SessionPreferences2.put("MY_BOOK_MAP_TOOLTIP_SHOWN", true)

                view.gotoNextPageAfterSignin()
            }, { error ->
                handleSigninError(error,  SigninInteractor.Input.OauthInput(oauth))
            })
        subscriptions.add(signinSubscription)
    }

    /**
     * Branches are tried in order and the first match wins, so an invalid_params error on
     * oauth.uid never reaches the general Oauth toast. The equalCode and findError results are
     * compared with == true, which treats a null result as no match. Whichever branch runs,
     * loading is dismissed at the end.
     */
    private fun handleSigninError(error: Throwable, input: SigninInteractor.Input) {
        if (error is ResponseException
            && error.equalCode("invalid_params") == true
            && error.findError("oauth.uid", "invalid") == true
        ) {
            // If the server lists available providers under user.available, for example
            // "naver,google", the user is offered those instead of the general Oauth failure
            // dialog.
            val oauthListResult = extractErrorMessage(error.response.errors, "user", "available")
            if (error.findError("user", "available") == true
                && oauthListResult.isNotBlank()
                && oauthListResult.length > 0
            ) {
                // Only the whole string is trimmed before splitting, so "naver,google" becomes
                // ["naver", "google"].
                showOauthList(oauthListResult.trim().split(","))
            } else {
                view.showFailOauthDialog()
            }
        } else if (error is ResponseException
            && error.equalCode("conflict") == true
            && error.findError("user.status", "locked") == true
        ) {
            // Logs the popup exposure before showing it. The hibernated branch logs the same event
            // with the value "hibernated".
            PayloadLogger("loginAccountActivatePopup").log("exposure", "locked")
            view.showLockedDialog(input)
        } else if (error is ResponseException
            && error.equalCode("conflict") == true
            && error.findError("user.status", "hibernated") == true
        ) {
            PayloadLogger("loginAccountActivatePopup").log("exposure", "hibernated")
            view.showHibernatedDialog(input)
        } else if (error is ResponseException
            && error.equalCode("invalid_params") == true
            && error.findError("user", "invalid") == true
        ) {
            // Uses the same provider-list fallback as the oauth.uid case, but the default here is
            // the invalid email/password dialog.
            val oauthListResult = extractErrorMessage(error.response.errors, "user", "available")
            if (error.findError("user", "available") == true
                && oauthListResult.isNotBlank()
                && oauthListResult.length > 0
            ) {
                showOauthList(oauthListResult.trim().split(","))
            } else {
                view.showEmailPasswordInvalidDialog()
            }
        } else if (input is SigninInteractor.Input.EmailInput) {
            // If ErrorHandler returns no message here, no dialog is shown, but loading is still
            // dismissed below.
            if (error is ResponseException && error.equalCode("conflict") && error.checkErrorNull()) {
                // A conflict for which checkErrorNull is true shows the server message.
                val message = ErrorHandler.getMessage(error)
                message?.let { view.showServerErrorDialog(it) }
            } else {
                // Any other unmatched email error, including one that is not a ResponseException,
                // is shown as invalid credentials.
                view.showEmailPasswordInvalidDialog()
            }
        } else if (input is SigninInteractor.Input.OauthInput) {
            // An unmatched Oauth error shows ErrorHandler's message as a toast.
            view.showToast(ErrorHandler.getMessage(error))
        }

        view.dismissLoading()
    }

    /**
     * When the unlock page returns OK, the flow continues as a completed sign-in.
     */
    fun onUnlockPageResultOk() {
        view.gotoNextPageAfterSignin()
    }

    private fun showOauthList(oauthList: List<String>) {
        view.showOauthListDialog(oauthList)
    }

    // Returns the first non-null child value found in the parent array, or an empty string.
    private fun extractErrorMessage(
        errors: JsonElement?,
        parentElementName: String,
        childElementName: String
    ): String {
        var oauthListResult = ""
        // An exception from the asJsonObject, asJsonArray or asString casts, for example when the
        // parent is not an array, ends the search and returns the empty string.
        try {
            errors?.let {
                if (!it.isJsonNull) {
                    errors.asJsonObject.get(parentElementName)?.let { parent ->
                        if (!parent.isJsonNull) {
                            parent.asJsonArray?.let {
                                if (!it.isJsonNull) {
                                    for (temp in it) {
                                        temp.asJsonObject.get(childElementName)?.let { child ->
                                            if (!child.isJsonNull) {
                                                oauthListResult = child.asString
                                                // Returns from the whole function on the first
                                                // match; for example
                                                // {"user":[{},{"available":"naver"}]} skips the
                                                // empty object and yields "naver".
                                                return oauthListResult
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        return oauthListResult
    }

    fun onFindAccountCodeValidationSuccess(accounts: List<Account>, phoneNumberText: String) {
        view.gotoFindAccountResultPage(accounts, phoneNumberText)
    }

    fun onSigninWithSelectedProvider(provider: String) {
        signinWithProvider(provider)
    }

    /**
     * Maps facebook, naver, email, google_plus and apple to their view flows; null or any other
     * value opens find-account.
     */
    private fun signinWithProvider(targetProvider: String?) {
        when (targetProvider) {
            "facebook" -> view.signinWithFacebook()
            "naver" -> view.initializeNaverLogin()
            "email" -> view.gotoEmailSigninPage()
            "google_plus" -> view.signinWithGoogle()
            "apple"-> view.signinWithApple()
            else -> view.gotoFindAccountPage()
        }
    }

    fun onDestroy() {
        // In RxJava 1, clear() unsubscribes all pending work but keeps the composite usable for
        // later additions.
        subscriptions.clear()
    }

    fun onClickFindAccount() {
        view.gotoFindAccountPage()
    }

    fun onClickSignUp() {
        view.showSignupTermsDialog()
    }

    fun onDestroyViewFromDialogFragment() {
        view.finishWhenEmpty()
    }

    /**
     * Opens code validation first, then calls finishWhenEmpty.
     */
    fun onClickSignUpDialogNextButton(checkStatus: SignUpTermsPresenter.SignUpTermsCheckStatus) {
        view.goToSignUpCodeValidationPage(checkStatus)
        view.finishWhenEmpty()
    }

    fun onClickProvider(provider: String) {
        view.goToSignIn(provider)
    }

    /**
     * A null input does nothing. Otherwise the input type decides whether the unlock page gets the
     * email and password or the Oauth value.
     */
    fun onClickPositiveFromNeedAuthPhoneDialog(signinInput: SigninInteractor.Input?) {
        if (signinInput == null) return
        if (signinInput is SigninInteractor.Input.EmailInput) {
            view.goToUnlockActivityWithEmailInput(signinInput.email, signinInput.password)
        } else if (signinInput is SigninInteractor.Input.OauthInput) {
            view.goToUnlockActivityWithOauthInput(signinInput.oauth)
        }
    }

    fun onClickPositiveFromServerErrorDialog() {
        view.finishActivity()
    }

    fun onClickNeutralFromAccountNotExistDialog() {
        // Logs the help request before opening the inquiry screen.
        PayloadLogger("loginPhoneNotFoundPopup").log("askForHelp")
        view.goToInquirySplashActivity()
    }
}

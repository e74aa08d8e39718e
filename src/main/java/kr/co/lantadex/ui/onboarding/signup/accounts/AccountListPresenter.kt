/*
 * Drives the account list shown during sign-up. It fills the view from the arguments, and on a tap
 * it decides whether to go to email sign-in, start a single provider's login, or ask the user to
 * choose. Provider logins run in the view, which reports back through the matching success and
 * fail methods. The Naver, Google and Apple paths then fetch an Oauth through the given fetcher
 * before calling signinWithOauth. All Rx work is held in one CompositeSubscription that onDestroy
 * clears, so no callback reaches the view after that.
 */
package kr.co.lantadex.ui.onboarding.signup.accounts

import com.nhn.android.naverlogin.OAuthLogin
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.user.Account
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.domain.interactor.auth.AppleOauthFetcher
import kr.co.lantadex.domain.interactor.auth.GoogleOauthFetcher
import kr.co.lantadex.domain.interactor.auth.NaverLogoutProvider
import kr.co.lantadex.domain.interactor.auth.NaverOauthProvider
import kr.co.lantadex.domain.interactor.auth.SigninInteractor
import kr.co.lantadex.ui.social.integration.Provider
import rx.subscriptions.CompositeSubscription

class AccountListPresenter(private val view: AccountListView,
                           private val signin: SigninInteractor,
                           private val logger: Logger) {

    /**
     * Collects every subscription started here so onDestroy can cancel them together; clear leaves
     * it usable for new subscriptions.
     */
    private val subscriptions = CompositeSubscription()

    fun onViewCreated(argument: AccountListArguments) {
        logger.log("entry")
        with (view) {
            setTitleWithPhoneNumber(argument.phoneNumber)
            setAccountList(argument.accounts)
        }
    }

    fun onDestroy() {
        subscriptions.clear()
    }

    /**
     * Chooses the path from the account's data. An account with no oauth goes to email sign-in.
     * One with exactly one oauth and a null lastPasswordUpdatedAt signs in with that provider
     * directly. Anything else opens the choice popup. For example, two oauths with a null
     * lastPasswordUpdatedAt go to the popup, as does one oauth with a password date set.
     */
    fun onAccountItemClick(account: Account) {
        when {
            account.oauths.isEmpty() -> {
                logMyAccountClick()
                gotoEmailSignin()
            }
            (account.user.lastPasswordUpdatedAt == null && account.oauths.size == 1) -> {
                logMyAccountClick()
                signinWithProvider(account.oauths.first().provider)
            }
            else -> showSelectMethod(account)
        }
    }

    fun onAccountFooterClick() {
        logger.log("click", "makeNewAccount")
        view.gotoSignupMethodSelectPage()
    }

    /**
     * Shows loading before the Naver login object is fetched. On success it is handed to the view
     * together with getNaverOauth. On error the loading is dismissed through onNaverLoginFail.
     */
    fun onInitializeNaverLogin(getNaverOauthLoginWithLogout: NaverLogoutProvider,
                               getNaverOauth: NaverOauthProvider) {
        view.showLoading()
        subscriptions.add(getNaverOauthLoginWithLogout.get().subscribe({ oauthLogin ->
            view.startNaverOauthLogin(oauthLogin, getNaverOauth)
        }, { throwable ->
            throwable.printStackTrace()
            onNaverLoginFail()
        }))
    }

    fun onNaverLoginSuccess(getNaverOauth: NaverOauthProvider) {
        view.showLoading()

        subscriptions.add(getNaverOauth.get().subscribe({ oauth ->
            signinWithOauth(oauth)
        }, { throwable ->
            throwable.printStackTrace()
            onNaverLoginFail()
        }))
    }

    /**
     * Also the error path of both Naver fetches, which is why it dismisses the loading they
     * showed.
     */
    fun onNaverLoginFail() {
        view.showToast(R.string.settings_sns_connect_fail, R.string.word_naver)
        view.dismissLoading()
    }

    fun onGoogleAccountReceiveFail() {
        view.showToast(R.string.settings_sns_connect_fail, R.string.word_google)
    }

    fun onGoogleAccountReceived(getGoogleOauth: GoogleOauthFetcher) {
        view.showLoading()
        subscriptions.add(getGoogleOauth.get().subscribe({ oauth ->
            signinWithOauth(oauth)
        }, { throwable ->
            throwable.printStackTrace()
            view.showToast(R.string.settings_sns_connect_fail, R.string.word_google)
            view.dismissLoading()
        }))
    }

    /**
     * The dialog returns either email or a provider value; a value Provider.findByValue does not
     * recognise leads to no action in signinWithProvider.
     */
    fun onSelectSigninMethodFromDialog(provider: String) {
        when (provider) {
            "email" -> gotoEmailSignin()
            else -> signinWithProvider(provider)
        }
    }

    /**
     * On success it stores true under the two tooltip keys in SessionPreferences2 before moving to
     * the next page. On failure it passes the oauth to handleSigninError so the locked and
     * hibernated dialogs can carry it.
     */
    private fun signinWithOauth(oauth: Oauth) {
        view.showLoading()
        subscriptions.add(signin.signin(SigninInteractor.Input.OauthInput(oauth)).subscribe({ _ ->
            SessionPreferences2.put("TEAM_LIST_TAB_TOOLTIP_SHOWN", true)
            SessionPreferences2.put("MY_BOOK_MAP_TOOLTIP_SHOWN", true)
            view.gotoNextPageAfterSignin()
        }, { throwable ->
            handleSigninError(throwable, oauth)
        }))
    }

    fun onFacebookLoginFail() {
        view.showToast(R.string.settings_sns_connect_fail, R.string.word_facebook)
    }

    fun onFacebookLoginSuccess(oauth: Oauth) {
        signinWithOauth(oauth)
    }

    fun onAppleLoginFail() {
        view.showToast(R.string.settings_sns_connect_fail, R.string.word_apple)
    }

    /**
     * Unlike the Naver and Google paths, no loading is shown here until signinWithOauth starts.
     */
    fun onAppleAuthenticateSuccess(getAppleOauth: AppleOauthFetcher) {
        subscriptions.add(getAppleOauth.get().subscribe({ oauth ->
            signinWithOauth(oauth)
        }, { throwable ->
            throwable.printStackTrace()
            onAppleLoginFail()
        }))
    }

    /**
     * First checks for an invalid oauth uid, then for a conflict whose user status is locked or
     * hibernated, and shows the matching dialog. A conflict with neither status shows no dialog.
     * In every case the ErrorHandler message is shown as a toast and the loading is dismissed
     * afterwards.
     */
    private fun handleSigninError(e: Throwable, oauth: Oauth) {
        e.printStackTrace()
        when {
            e is ResponseException && e.equalCode("invalid_params")
                    && e.findError("oauth.uid", "invalid") -> view.showFailOauthDialog()
            e is ResponseException && e.equalCode("conflict") -> when {
                e.findError("user.status", "locked") -> view.showLockedDialog(oauth)
                e.findError("user.status", "hibernated") -> view.showHibernatedDialog(oauth)
            }
        }
        view.showToast(ErrorHandler.getMessage(e))
        view.dismissLoading()
    }

    private fun gotoEmailSignin() {
        view.gotoEmailSigninPage()
    }

    /**
     * Maps the stored provider string to the view action that starts that login; an unrecognised
     * value gives null and nothing happens.
     */
    private fun signinWithProvider(providerName: String) {
        when (Provider.findByValue(providerName)) {
            Provider.NAVER -> view.initializeNaverLogin()
            Provider.GOOGLE_PLUS -> view.signinWithGoogle()
            Provider.FACEBOOK -> view.signinWithFacebook()
            Provider.APPLE -> view.signinWithApple()
            null -> Unit
        }
    }

    private fun showSelectMethod(account: Account) {
        view.showSelectMethodPopup(account)
    }

    private fun logMyAccountClick() {
        AnalyticsLogger.log(LoggerData("signUpAccountList", "click", "myAccount"))
    }

    /**
     * Input the presenter reads on creation; Argument implements it.
     */
    interface AccountListArguments {
        val accounts: List<Account>
        val phoneNumber: String
    }

    /**
     * Implemented by the screen; the presenter calls it for all UI feedback and navigation.
     */
    interface AccountListView {
        fun gotoEmailSigninPage()
        fun initializeNaverLogin()
        fun signinWithGoogle()
        fun signinWithFacebook()
        fun signinWithApple()
        fun gotoNextPageAfterSignin()
        fun setTitleWithPhoneNumber(phoneNumber: String?)
        fun setAccountList(accounts: List<Account>)
        fun showSelectMethodPopup(account: Account)
        fun gotoSignupMethodSelectPage()
        fun startNaverOauthLogin(oauthLogin: OAuthLogin, getNaverOauth: NaverOauthProvider)
        fun showFailOauthDialog()
        fun showLockedDialog(oauth: Oauth)
        fun showHibernatedDialog(oauth: Oauth)
        fun showToast(message: String?)
        fun showToast(messageRes: Int, providerRes: Int)
        fun showLoading()
        fun dismissLoading()
    }
}

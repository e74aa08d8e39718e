/*
 * Runs the signup-method screen: it logs entry, sends each signup button to the Naver, Google or
 * email flow on the view, and runs the Rx streams that fetch OAuth data. Each stream shows loading
 * first and dismisses it in both its success and error callbacks. Naver takes two steps:
 * onInitializeNaverLogin obtains an OAuthLogin instance for the view to start the login, and
 * onNaverLoginSuccess later fetches the Oauth passed to view.signup. Google takes one step. Every
 * subscription goes into one CompositeSubscription, which onDestroy clears.
 */
package kr.co.lantadex.ui.onboarding.signup.method

import com.nhn.android.naverlogin.OAuthLogin
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.entity.log.PromotionPayload
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.domain.interactor.auth.GoogleOauthProvider
import kr.co.lantadex.domain.interactor.auth.NaverLogoutProvider
import kr.co.lantadex.domain.interactor.auth.NaverOauthProvider
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import rx.subscriptions.CompositeSubscription

class SignupMethodPresenter(private val view: SignupMethodView, private val logger: Logger) {

    /**
     * Collects every Rx subscription started here so onDestroy can cancel them together; clear()
     * unsubscribes them but leaves the composite usable for later adds.
     */
    private val subscriptions = CompositeSubscription()

    fun onViewCreated() {
        logger.log("entry", payload = PromotionPayload())
        view.setListener()
    }

    fun onDestroy() {
        subscriptions.clear()
    }

    fun onSignupButtonClick(
        method: SignupMethod,
        fabricLabel: String,
        logLabel: String
    ) {
        AnalyticsTracker.logSignUp(fabricLabel)
        logger.log("next", logLabel)
        // Any SignupMethod other than these three is still tracked and logged above but triggers
        // no view action.
        when (method) {
            SignupMethod.NAVER -> view.initializeNaverLogin()
            SignupMethod.GOOGLE -> view.signupWithGoogle()
            SignupMethod.EMAIL -> view.gotoEmailSignupPage()
            else -> {
            }
        }
    }

    fun onInitializeNaverLogin(
        getNaverOauthLoginWithLogout: NaverLogoutProvider,
        getNaverOauth: NaverOauthProvider
    ) {
        view.showLoading()
        // The loading indicator stays up until this stream emits or fails, because only
        // handleNaverLoginToken or onNaverInitializeError dismisses it.
        subscriptions.add(getNaverOauthLoginWithLogout.get().subscribe(
            { handleNaverLoginToken(it, getNaverOauth) }, { onNaverInitializeError(it) }
        ))
    }

    private fun handleNaverLoginToken(
        instance: OAuthLogin,
        getNaverOauth: NaverOauthProvider
    ) {
        // The same NaverOauthProvider is handed on to the view together with the login instance;
        // loading is dismissed only after the view is told to start the login.
        view.startNaverOauthLogin(instance, getNaverOauth)
        view.dismissLoading()
    }

    private fun onNaverInitializeError(t: Throwable) {
        t.printStackTrace()
        onNaverLoginFail()
    }

    fun onNaverLoginSuccess(getNaverOauth: NaverOauthProvider) {
        view.showLoading()
        subscriptions.add(getNaverOauth.get().subscribe(
            { onNaverOauthReceived(it) }, { onNaverOauthError(it) }
        ))
    }

    private fun onNaverOauthReceived(it: Oauth) {
        view.signup(it)
        view.dismissLoading()
    }

    private fun onNaverOauthError(t: Throwable) {
        t.printStackTrace()
        onNaverLoginFail()
    }

    /**
     * Public and also the target of both private Naver error paths, so every Naver failure shows
     * the same toast and clears loading.
     */
    fun onNaverLoginFail() {
        view.showToast(R.string.settings_sns_connect_fail, R.string.word_naver)
        view.dismissLoading()
    }

    fun onGoogleAccountReceived(getGoogleOauth: GoogleOauthProvider) {
        view.showLoading()
        subscriptions.add(getGoogleOauth.get().subscribe(
            { onGoogleOauthReceived(it) }, { onGoogleOauthError(it) }
        ))
    }

    private fun onGoogleOauthReceived(it: Oauth) {
        view.signup(it)
        view.dismissLoading()
    }

    private fun onGoogleOauthError(t: Throwable) {
        t.printStackTrace()
        view.showToast(R.string.settings_sns_connect_fail, R.string.word_google)
        view.dismissLoading()
    }

    /**
     * Shows the same toast as onGoogleOauthError but does not call dismissLoading.
     */
    fun onGoogleAccountReceiveFail() {
        view.showToast(R.string.settings_sns_connect_fail, R.string.word_google)
    }

    /**
     * Contract the presenter drives; an Activity or Fragment implements it to perform the UI work
     * and navigation.
     */
    interface SignupMethodView {
        fun setListener()
        fun initializeNaverLogin()
        fun startNaverOauthLogin(oAuthLoginInstance: OAuthLogin, getNaverOauth: NaverOauthProvider)
        /**
         * Takes two string resource ids, a message and an SNS name; the calls above pass
         * word_naver or word_google as the second.
         */
        fun showToast(messageResId: Int, sns: Int)
        fun showLoading()
        fun dismissLoading()
        fun signupWithGoogle()
        fun signup(oauth: Oauth)
        fun gotoEmailSignupPage()
    }
}

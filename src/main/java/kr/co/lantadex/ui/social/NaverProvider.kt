package kr.co.lantadex.ui.social

import com.nhn.android.naverlogin.OAuthLoginHandler
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.data.repository.auth.NaverOauthRepository
import kr.co.lantadex.domain.auth.account.NaverLoginRepository
import kr.co.lantadex.domain.interactor.auth.NaverOauthFetcher
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.common.listener.OauthCallback
import kr.co.lantadex.ui.social.integration.BaseSocialIntegration
import kr.co.lantadex.ui.social.integration.Provider
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.scheduler.AppSchedulers

/**
 * Naver Login for connecting the account. After the SDK's login the Oauth is read from the Naver
 * profile API with the stored tokens.
 */
class NaverProvider(
    private val environment: DialogHost,
    private val onLoginListener: OauthCallback?
) : BaseSocialIntegration() {

    /**
     * Holds the application context, so the provider keeps no screen alive.
     */
    private val naverLogin: NaverLoginRepository = NaverOauthRepository(environment.context().applicationContext)

    override fun provider(): Provider {
        return Provider.NAVER
    }

    override fun login() {
        val activity = environment.activity() ?: return
        naverLogin.oauthLogin?.startOauthLoginActivity(activity, object : OAuthLoginHandler() {
            override fun run(success: Boolean) {
                if (success) {
                    fetchOauth()
                } else {
                    notifyFailure(true)
                }
            }
        })
    }

    /**
     * Blocks until the tokens are dropped, so callers run it off the main thread.
     */
    override fun logout() {
        naverLogin.logout().toBlocking().first()
    }

    private fun fetchOauth() {
        environment.subscription().add(NaverOauthFetcher(naverLogin, AppSchedulers()).get()
            .subscribe(
                { oauth -> onLoginListener?.onSuccess(oauth) },
                ::onFetchError
            ))
    }

    private fun onFetchError(error: Throwable) {
        error.printStackTrace()
        notifyFailure(true)
    }

    /**
     * isError false gives an empty message; true fills the connect-fail text with the Naver name.
     */
    private fun notifyFailure(isError: Boolean) {
        val oauth = Oauth()
        oauth.provider = "naver"
        var message = ""
        if (isError) {
            message = String.format(
                ResourceUtil.getString(R.string.settings_sns_connect_fail),
                ResourceUtil.getString(R.string.word_naver)
            )
        }
        onLoginListener?.onFail(oauth, message)
    }
}

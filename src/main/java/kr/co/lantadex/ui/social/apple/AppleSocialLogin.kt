/*
 * Runs Apple login for the social integration: login opens WebViewAppleActivity for a result, and
 * onActivityResult turns the returned AppleAuthenticationResult into an OAuth exchange or a
 * failure callback. A Success goes to OauthHelper.getAppleOauth along with the client id and the
 * redirect URL. That subscription is added to the host's subscription, and its outcome reaches the
 * callback. Every failure reaches the callback as an Oauth whose provider is "apple", and the
 * message is formatted only for errors, not for a cancel.
 */
package kr.co.lantadex.ui.social.apple

import android.app.Activity.RESULT_CANCELED
import android.content.Intent
import kr.co.lantadex.R
import kr.co.lantadex.common.config.AppConfigRegistry
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.data.helper.user.OauthHelper
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.common.listener.OauthCallback
import kr.co.lantadex.ui.social.integration.BaseSocialIntegration
import kr.co.lantadex.ui.social.integration.Provider
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.UrlBuilder
import kr.co.lantadex.util.intent.ActivityStarter

class AppleSocialLogin(
    private val env: DialogHost,
    private val helper: OauthHelper,
    private val callback: OauthCallback?
) : BaseSocialIntegration() {

    override fun provider(): Provider {
        return Provider.APPLE
    }

    override fun login() {
        ActivityStarter.startActivityForResult(
            env.compatible(),
            Intent(env.context(), WebViewAppleActivity::class.java),
            50002
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes are ignored, so this value must match the request code
        // passed in login.
        if (requestCode != 50002) {
            return
        }
        if (resultCode == RESULT_CANCELED) {
            notifyFailure(false)
            return
        }

        val result = data?.getParcelableExtra<AppleAuthenticationResult>("APPLE_AUTHENTICATION_RESULT_KEY")
        when (result) {
            is AppleAuthenticationResult.Success -> {
                val appleConfig = AppConfigRegistry.app().appleConfig
                // Built the same way as the redirect_uri that WebViewAppleActivity sends, from the
                // same config values, so the exchange presents a matching redirect.
                val redirectUrl = UrlBuilder(appleConfig.redirectUriHost)
                    .addQueryParameter("callback", appleConfig.redirectCallback)
                    .build()

                env.subscription().add(helper.getAppleOauth(result.code, result.token, appleConfig.clientId, redirectUrl)
                    .subscribe(
                        ::onOauthSuccess,
                        ::onOauthError
                    ))
            }

            is AppleAuthenticationResult.Fail -> {
                notifyFailure(true)
            }

            // No result extra: nothing to report.
            null -> {}
        }
    }

    private fun onOauthSuccess(oauth: Oauth) {
        this.callback?.onSuccess(oauth)
    }

    private fun onOauthError(error: Throwable) {
        error.printStackTrace()
        notifyFailure(true)
    }

    private fun notifyFailure(isError: Boolean) {
        val oauth = Oauth()
        oauth.provider = "apple"
        var message = ""
        // A cancel passes isError false and leaves message unformatted. Errors fill in the
        // connect-fail string with the Apple word as its argument.
        if (isError) {
            message = String.format(
                ResourceUtil.getString(R.string.settings_sns_connect_fail),
                ResourceUtil.getString(R.string.word_apple)
            )
        }
        this.callback?.onFail(oauth, message)
    }

    override fun logout() {}
}

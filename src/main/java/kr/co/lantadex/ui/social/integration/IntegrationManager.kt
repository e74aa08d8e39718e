/*
 * Builds one integration per provider when constructed and passes activity start, stop and result
 * events on to every one of them. Callers look up an integration by provider to call login or
 * logout. All four share the same DialogHost and OauthCallback, and the Google and Apple ones also
 * get the OauthHelper singleton.
 */
package kr.co.lantadex.ui.social.integration

import android.content.Intent
import kr.co.lantadex.data.helper.user.OauthHelper
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.common.listener.OauthCallback
import kr.co.lantadex.ui.social.FacebookProvider
import kr.co.lantadex.ui.social.GoogleProvider
import kr.co.lantadex.ui.social.NaverProvider
import kr.co.lantadex.ui.social.apple.AppleSocialLogin

class IntegrationManager(
        val environment: DialogHost,
        private val onLoginListener: OauthCallback
) {

    private val userHelper: OauthHelper = OauthHelper.INSTANCE
    /**
     * Keyed by provider and filled once in init, so each provider maps to exactly one integration
     * for the manager's lifetime.
     */
    private val integrations = HashMap<Provider, SocialIntegration>()

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below userHelper and
     * integrations or it would use them before they are set.
     */
    init {
        initIntegrations()
    }

    /**
     * Returns null only for a provider not registered in initIntegrations, which currently
     * registers all four enum values.
     */
    fun findIntegration(provider: Provider): SocialIntegration? = integrations[provider]

    fun onActivityStart() {
        integrations.values.forEach {
            it.onActivityStart()
        }
    }

    fun onActivityStop() {
        integrations.values.forEach {
            it.onActivityStop()
        }
    }

    /**
     * Each result goes to all integrations whatever its request code, so matching the code is left
     * to each integration.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        integrations.values.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun initIntegrations() {
        integrations[Provider.NAVER] = createNaverIntegration()
        integrations[Provider.GOOGLE_PLUS] = createGooglePlusIntegration()
        integrations[Provider.FACEBOOK] = createFacebookIntegration()
        integrations[Provider.APPLE] = createAppleIntegration()
    }

    private fun createNaverIntegration(): NaverProvider {
        return NaverProvider(environment, onLoginListener = onLoginListener)
    }

    private fun createGooglePlusIntegration(): GoogleProvider {
        return GoogleProvider(environment, userHelper, onLoginListener = onLoginListener)
    }

    private fun createFacebookIntegration(): FacebookProvider {
        return FacebookProvider(environment, onLoginListener = onLoginListener)
    }

    private fun createAppleIntegration(): AppleSocialLogin {
        return AppleSocialLogin(environment, userHelper, callback = onLoginListener)
    }
}

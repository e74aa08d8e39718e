/*
 * Contract for one social login provider: lifecycle hooks that IntegrationManager forwards, plus
 * login and logout actions.
 */
package kr.co.lantadex.ui.social.integration

import android.content.Intent

interface SocialIntegration {
    fun provider(): Provider

    fun onActivityStart()

    fun onActivityStop()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun login()

    fun logout()
}

/*
 * Opens the app at a screen picked by the stored login flag: MainActivity when logged in, the
 * walkthrough otherwise.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.onboarding.walkthrough.RenewalWalkThroughActivity

class OpenDeepLink : DeepLink {
    override val host: DeepLinkHost = DeepLinkHost.OPEN
    override val isLoginRequired: Boolean = false
    /**
     * This never returns null, since both branches build an intent.
     */
    override fun toIntent(context: Context, uri: Uri): Intent = when (SessionPreferences.IS_LOGGED_IN()) {
        true -> Intent(context, MainActivity::class.java)
        false -> Intent(context, RenewalWalkThroughActivity::class.java)
    }
}

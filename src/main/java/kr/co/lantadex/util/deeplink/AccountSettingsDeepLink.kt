/*
 * Turns the accountsettings deep link into an intent for the account settings screen and declares
 * that the link requires login.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.lantadex.ui.settings.account.AccountSettingsActivity

class AccountSettingsDeepLink : DeepLink {

    override val host: DeepLinkHost = DeepLinkHost.ACCOUNT_SETTINGS

    override val isLoginRequired: Boolean = true

    /**
     * The uri is not read, so every path and query opens the same screen.
     */
    override fun toIntent(context: Context, uri: Uri): Intent {
        return Intent(context, AccountSettingsActivity::class.java)
    }
}

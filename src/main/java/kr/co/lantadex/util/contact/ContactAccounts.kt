/*
 * Registers and removes a device account of type ACCOUNT_TYPE, named after the logged-in user's
 * email and holding the current access token. addAccount saves that name in SessionPreferences as
 * CONTACT_ACCOUNT_ID, and removeAccount and addAccountIfNotExist read it back to find the same
 * account through getAccount. Adding and removing both call ContactSyncUtil.syncContact(false).
 */
package kr.co.lantadex.util.contact

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.os.Build

import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.ui.base.BaseApplication

object ContactAccounts {

    const val ACCOUNT_TYPE = "kr.co.lantadex"

    @JvmStatic
    fun addAccount() {
        // When logged out nothing is added, so addAccountIfNotExist also does nothing then.
        if (!SessionPreferences.IS_LOGGED_IN()) return

        val accountName = SessionPreferences.EMAIL_ID()
        val account = Account(accountName, ACCOUNT_TYPE)
        val token = SessionPreferences.ACCESS_TOKEN()

        with(AccountManager.get(BaseApplication.get())) {
            addAccountExplicitly(account, null, null)
            setAuthToken(account, ACCOUNT_TYPE, token)
            // The saved name is what removeAccount and addAccountIfNotExist look up later.
            SessionPreferences.CONTACT_ACCOUNT_ID(accountName)
        }

        ContactSyncUtil.syncContact(false)
    }

    @JvmStatic
    fun removeAccount() {
        // Sync runs before the lookup, so it runs even when no account is found.
        ContactSyncUtil.syncContact(false)
        val context = BaseApplication.get()

        val contactRegisterAccount = SessionPreferences.CONTACT_ACCOUNT_ID()
        val account = getAccount(context, contactRegisterAccount) ?: return

        val manager = AccountManager.get(context)

        // removeAccountExplicitly exists only from API 22 (LOLLIPOP_MR1); older versions use
        // removeAccount with no callback or handler.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            manager.removeAccount(account, null, null)
        } else {
            manager.removeAccountExplicitly(account)
        }

        // Drops the current access token from the AccountManager cache for ACCOUNT_TYPE.
        manager.invalidateAuthToken(ACCOUNT_TYPE, SessionPreferences.ACCESS_TOKEN())
    }

    /**
     * Names are compared ignoring case; returns null when no account of this type has that name.
     */
    @JvmStatic
    fun getAccount(context: Context, accountName: String): Account? =
        AccountManager
            .get(context)
            .getAccountsByType(ACCOUNT_TYPE)
            .find { it.name.equals(accountName, ignoreCase = true) }

    @JvmStatic
    fun addAccountIfNotExist() {
        val context = BaseApplication.get()
        val contactRegisterAccount = SessionPreferences.CONTACT_ACCOUNT_ID()

        if (getAccount(context, contactRegisterAccount) == null) {
            addAccount()
        }
    }

}

/*
 * Hands the account manager the binder of one ContactAccountAuthenticator, but only for binds that
 * carry the authenticator action. The authenticator is created on the first such bind and kept in
 * the companion, so later service instances reuse it.
 */
package kr.co.lantadex.background.contact

import android.accounts.AccountManager
import android.content.Intent
import android.os.IBinder
import kr.co.lantadex.background.service.base.BaseService

class AuthenticationService : BaseService() {

		override fun onBind(intent: Intent): IBinder? {
				if (AccountManager.ACTION_AUTHENTICATOR_INTENT != intent.action) {
						return null
				}
				val authenticator = getOrCreateAuthenticator() ?: return null
				return authenticator.iBinder
		}

		private fun getOrCreateAuthenticator(): ContactAccountAuthenticator? {
				if (sAccountAuthenticator == null) {
						sAccountAuthenticator = ContactAccountAuthenticator(context)
				}
				return sAccountAuthenticator
		}

		companion object {

				@JvmField
				var sAccountAuthenticator: ContactAccountAuthenticator? = null
		}
}

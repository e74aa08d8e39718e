/*
 * Gives the account framework an authenticator whose binder AuthenticationService returns. Every
 * operation is overridden to return null, so no account is added, no credential is checked or
 * updated, and no token, label or feature answer is produced.
 */
package kr.co.lantadex.background.contact

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.content.Context
import android.os.Bundle

/**
 * Keeps the passed context as a public property, but apart from handing it to the base class,
 * nothing here reads it.
 */
class ContactAccountAuthenticator(
		val context: Context
) : AbstractAccountAuthenticator(context) {

		override fun addAccount(
				response: AccountAuthenticatorResponse?,
				accountType: String?,
				authTokenType: String?,
				requiredFeatures: Array<String>?,
				options: Bundle?
		): Bundle? = null

		override fun confirmCredentials(
				response: AccountAuthenticatorResponse?,
				account: Account?,
				options: Bundle?
		): Bundle? = null

		override fun editProperties(
				response: AccountAuthenticatorResponse?,
				accountType: String?
		): Bundle? = null

		override fun getAuthToken(
				response: AccountAuthenticatorResponse?,
				account: Account?,
				authTokenType: String?,
				options: Bundle?
		): Bundle? = null

		override fun getAuthTokenLabel(authTokenType: String?): String? = null

		override fun hasFeatures(
				response: AccountAuthenticatorResponse?,
				account: Account?,
				features: Array<String>?
		): Bundle? = null

		override fun updateCredentials(
				response: AccountAuthenticatorResponse?,
				account: Account?,
				authTokenType: String?,
				options: Bundle?
		): Bundle? = null
}

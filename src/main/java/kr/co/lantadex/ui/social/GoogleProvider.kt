/*
 * Connects a Google account through Google Sign-In. login clears the last session and starts the
 * sign-in intent on the host with REQUEST_CODE, and the host must pass its onActivityResult back
 * here. On a successful result, OauthHelper exchanges the account's server auth code for tokens.
 * onTokenReceived merges the account fields and those tokens into an Oauth, keeps it in oauth and
 * hands it to the callback. Each failure path ends in notifyFailure, which reports an Oauth that
 * carries only the provider name.
 */
package kr.co.lantadex.ui.social

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.data.entity.user.Token
import kr.co.lantadex.data.helper.user.OauthHelper
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.common.listener.FragmentHost
import kr.co.lantadex.ui.common.listener.OauthCallback
import kr.co.lantadex.ui.social.integration.BaseSocialIntegration
import kr.co.lantadex.ui.social.integration.Provider
import kr.co.lantadex.util.ResourceUtil

/**
 * Google Sign-In for connecting the account. The server auth code is exchanged for tokens by the
 * server; an extra scope (e.g. contacts) is asked for when one is given.
 */
class GoogleProvider(
    private val context: Context,
    private val host: FragmentHost?,
    private val userHelper: OauthHelper,
    private val onLoginListener: OauthCallback?,
    private val scope: Scope?
) : BaseSocialIntegration() {

    /**
     * Takes the context and fragment host from the DialogHost and passes no scope, so only the
     * default sign-in, the email and the server auth code are requested.
     */
    constructor(environment: DialogHost, userHelper: OauthHelper, onLoginListener: OauthCallback?) :
            this(environment.context(), environment.compatible(), userHelper, onLoginListener, null)

    /**
     * The Oauth of the last successful login, null before one.
     */
    var oauth: Oauth? = null
        private set

    override fun provider(): Provider {
        return Provider.GOOGLE_PLUS
    }

    /**
     * The result comes back to the host's onActivityResult as REQUEST_CODE.
     */
    override fun login() {
        val client = signInClient()
        // Signs out first so the account chooser opens again instead of reusing the last account.
        client.signOut()
        // With a null host no intent starts, so no callback ever fires.
        host?.startActivityForResult(client.signInIntent, REQUEST_CODE)
    }

    override fun logout() {
        signInClient().signOut()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes reaching the same host are left alone and get no callback.
        if (requestCode != REQUEST_CODE) {
            return
        }
        if (resultCode != RESULT_OK) {
            // A cancelled or otherwise non-OK result counts as a non-error failure, so the
            // listener gets an empty message.
            notifyFailure(false)
            return
        }

        try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            if (account == null) {
                notifyFailure(true)
                return
            }
            // The server auth code is present only because signInClient asks for it with
            // requestServerAuthCode.
            userHelper.getGoogleOauthToken(account.serverAuthCode)
                .subscribe({ token -> onTokenReceived(account, token) }, ::onTokenError)
        } catch (e: ApiException) {
            e.printStackTrace()
            notifyFailure(true)
        }
    }

    private fun onTokenReceived(account: GoogleSignInAccount, token: Token) {
        val oauth = Oauth()
        oauth.provider = "google_plus"
        oauth.uid = account.id
        // A missing email becomes an empty account string, while the id and the photo URL may stay
        // null.
        oauth.account = account.email.orEmpty()
        oauth.accessToken = token.accessToken
        oauth.refreshToken = token.refreshToken
        oauth.expiresAt = token.accessTokenExpiresAt
        oauth.profileImageUrl = account.photoUrl?.toString()
        this.oauth = oauth
        onLoginListener?.onSuccess(oauth)
    }

    private fun onTokenError(error: Throwable) {
        error.printStackTrace()
        notifyFailure(true)
    }

    /**
     * A new client is built on each call from the same options, so logout signs out the same
     * configuration that login used.
     */
    private fun signInClient(): GoogleSignInClient {
        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestServerAuthCode(SERVER_CLIENT_ID, true)
        // The extra scope is requested only when the primary constructor was given one.
        scope?.let { builder.requestScopes(it) }
        return GoogleSignIn.getClient(context, builder.build())
    }

    /**
     * isError false gives an empty message; true fills the connect-fail text with the Google name.
     */
    private fun notifyFailure(isError: Boolean) {
        val oauth = Oauth()
        oauth.provider = "google_plus"
        var message = ""
        if (isError) {
            message = String.format(
                ResourceUtil.getString(R.string.settings_sns_connect_fail),
                ResourceUtil.getString(R.string.word_google)
            )
        }
        onLoginListener?.onFail(oauth, message)
    }

    companion object {
        private const val REQUEST_CODE = 50001
        private const val SERVER_CLIENT_ID = "YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com"
    }
}

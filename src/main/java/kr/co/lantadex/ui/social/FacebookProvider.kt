package kr.co.lantadex.ui.social

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.third.branch.BranchUtil
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.common.listener.OauthCallback
import kr.co.lantadex.ui.social.integration.BaseSocialIntegration
import kr.co.lantadex.ui.social.integration.Provider
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.intent.IntentFactory

/**
 * Facebook Login for connecting the account, and the invite link shared on Facebook.
 */
class FacebookProvider(
    private val environment: DialogHost,
    private val onLoginListener: OauthCallback?
) : BaseSocialIntegration(), FacebookCallback<LoginResult> {

    /**
     * onActivityResult hands it every result; it keeps only the requests Facebook Login started.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    override fun provider(): Provider {
        return Provider.FACEBOOK
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun login() {
        val loginManager = LoginManager.getInstance()
        loginManager.registerCallback(callbackManager, this)
        // Logs out first so an earlier Facebook session is not reused.
        loginManager.logOut()
        // A fragment host gets the result in its own onActivityResult, an activity host in its.
        val fragment = environment.compatible() as? Fragment
        if (fragment != null) {
            loginManager.logInWithReadPermissions(fragment, READ_PERMISSIONS)
        } else {
            environment.activity()?.let { loginManager.logInWithReadPermissions(it, READ_PERMISSIONS) }
        }
    }

    override fun logout() {
        LoginManager.getInstance().logOut()
    }

    override fun onSuccess(result: LoginResult) {
        fetchOauth(result.accessToken) { oauth -> onLoginListener?.onSuccess(oauth) }
    }

    /**
     * Cancelling reports failure with an empty message, like the other providers.
     */
    override fun onCancel() {
        notifyFailure(false)
    }

    override fun onError(error: FacebookException) {
        error.printStackTrace()
        notifyFailure(true)
    }

    /**
     * Builds the recommend link for the facebook channel and opens Facebook's sharer with it.
     */
    fun invite(view: BasePresenter.BaseView2, source: String) {
        environment.subscription().add(BranchUtil.createRecommendLink(view, "facebook", source)
            .subscribe({ link ->
                val uri = Uri.parse(SHARER_URL + Uri.encode(link))
                ActivityStarter.startActivity(environment.context(), IntentFactory.getActionViewIntent(uri))
            }, { error ->
                error.printStackTrace()
                view.showToast(R.string.alert_branch_link_generation_network_error)
            }))
    }

    /**
     * isError false gives an empty message; true fills the connect-fail text with the Facebook name.
     */
    private fun notifyFailure(isError: Boolean) {
        val oauth = Oauth()
        oauth.provider = "facebook"
        var message = ""
        if (isError) {
            message = String.format(
                ResourceUtil.getString(R.string.settings_sns_connect_fail),
                ResourceUtil.getString(R.string.word_facebook)
            )
        }
        onLoginListener?.onFail(oauth, message)
    }

    companion object {
        private val READ_PERMISSIONS = listOf("public_profile", "email")
        private const val SHARER_URL = "https://www.facebook.com/sharer/sharer.php?u="

        /**
         * Builds the Oauth of a logged-in token. The e-mail and the picture come from the Graph
         * API "me" node; when that request fails the Oauth still carries the id and the token.
         */
        @JvmStatic
        fun fetchOauth(token: AccessToken, onFetched: (Oauth) -> Unit) {
            val request = GraphRequest.newMeRequest(token) { me, _ ->
                val oauth = Oauth()
                oauth.provider = "facebook"
                oauth.uid = token.userId
                oauth.accessToken = token.token
                oauth.expiresAt = token.expires
                oauth.account = me?.optString("email").orEmpty()
                oauth.profileImageUrl = me?.optJSONObject("picture")?.optJSONObject("data")?.optString("url")
                onFetched(oauth)
            }
            request.parameters = Bundle().apply { putString("fields", "id,email,picture.type(large)") }
            request.executeAsync()
        }
    }
}

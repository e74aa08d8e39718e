package kr.co.lantadex.ui.onboarding.signin

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.ui.onboarding.signup.accounts.AccountListFragment
import kr.co.lantadex.ui.social.FacebookProvider

/**
 * Receives the Facebook Login result of a sign-in screen: a logged-in token becomes an Oauth for
 * the screen's presenter, a cancel or an error is a failed Facebook login.
 */
class FacebookLoginCallback private constructor(
    private val onLoginSuccess: (Oauth) -> Unit,
    private val onLoginFail: () -> Unit
) : FacebookCallback<LoginResult> {

    constructor(activity: RenewalSignInActivity) : this(
        { oauth -> activity.presenter.onFacebookLoginSuccess(oauth) },
        { activity.presenter.onFacebookLoginFail() }
    )

    constructor(fragment: AccountListFragment) : this(
        { oauth -> fragment.presenter.onFacebookLoginSuccess(oauth) },
        { fragment.presenter.onFacebookLoginFail() }
    )

    override fun onSuccess(result: LoginResult) {
        FacebookProvider.fetchOauth(result.accessToken, onLoginSuccess)
    }

    override fun onCancel() {
        onLoginFail()
    }

    override fun onError(error: FacebookException) {
        error.printStackTrace()
        onLoginFail()
    }
}

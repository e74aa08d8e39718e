/*
 * Fills in the sign-in hooks of BaseAuthHelper: the request params, the endpoint choice and the
 * handling of the response, which yields a User.
 */
package kr.co.lantadex.data.helper.user.auth

import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.data.entity.user.User
import kr.co.lantadex.data.helper.PromotionRepository
import kr.co.lantadex.data.preferences.UserSession
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.Response
import kr.co.lantadex.data.retrofit.service.AccountApi
import kr.co.lantadex.data.retrofit.service.OauthApi
import rx.Observable

class SignInHelper(
    authApi: AccountApi,
    oauthApi: OauthApi,
    promotionHelper: PromotionRepository
) : BaseAuthHelper<User>(authApi, oauthApi, promotionHelper) {

    override val BRANCH_CATEGORY: String = "signin"

    override fun getApiParams(
        deviceId: String?,
        pushToken: String?,
        oauth: Oauth?,
        deviceParams: HashMap<String, Any>
    ): HashMap<String, Any> {
        // Sign-in sends only the shared auth params, with nothing added.
        return buildAuthParams(deviceId, pushToken, oauth, deviceParams)
    }

    override fun callApi(
        oauth: Oauth?,
        params: HashMap<String, Any>
    ): Observable<Response> {
        // An OAuth login goes to the provider-specific endpoint. Without OAuth the account login
        // endpoint is used.
        return if (oauth != null) {
            oauthApi.login(oauth.provider, ApiClient.getJsonBody(params))
        } else {
            authApi.login(ApiClient.getJsonBody(params))
        }
    }

    override fun handleResponse(response: Response): User {
        // The user is stored as logged in before it is returned.
        val user = parseUser(response)
        UserSession.login(user)
        return user
    }
}

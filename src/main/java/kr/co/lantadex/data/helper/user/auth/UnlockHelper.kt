/*
 * Fills in the account-unlock hooks of BaseAuthHelper. It sends the shared auth params plus an
 * optional certification to a provider-specific or account unlock endpoint, then logs the parsed
 * user in and returns the raw Response.
 */
package kr.co.lantadex.data.helper.user.auth

import kr.co.lantadex.data.entity.user.Certification
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.data.helper.PromotionRepository
import kr.co.lantadex.data.preferences.UserSession
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.Response
import kr.co.lantadex.data.retrofit.service.AccountApi
import kr.co.lantadex.data.retrofit.service.OauthApi
import rx.Observable

class UnlockHelper(
    authApi: AccountApi,
    oauthApi: OauthApi,
    promotionHelper: PromotionRepository,
    val certification: Certification?
) : BaseAuthHelper<Response>(authApi, oauthApi, promotionHelper) {

    /**
     * Uses the same "signin" category value as SignInHelper.
     */
    override val BRANCH_CATEGORY: String = "signin"

    override fun getApiParams(
        deviceId: String?,
        pushToken: String?,
        oauth: Oauth?,
        deviceParams: HashMap<String, Any>
    ): HashMap<String, Any> {
        val params = buildAuthParams(deviceId, pushToken, oauth, deviceParams)

        // Certification is added only when present. Otherwise the params are the shared auth
        // params unchanged.
        certification?.let { params["certification"] = it.toParams() }

        return params
    }

    override fun callApi(
        oauth: Oauth?,
        params: HashMap<String, Any>
    ): Observable<Response> {
        return if (oauth != null) {
            oauthApi.unlock(oauth.provider, ApiClient.getJsonBody(params))
        } else {
            authApi.unlock(ApiClient.getJsonBody(params))
        }
    }

    /**
     * Like sign-in, this logs the parsed user in, but it returns the whole Response instead of the
     * User.
     */
    override fun handleResponse(response: Response): Response {
        val user = parseUser(response)
        UserSession.login(user)
        return response
    }
}

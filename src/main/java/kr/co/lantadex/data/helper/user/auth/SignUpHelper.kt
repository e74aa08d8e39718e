/*
 * Fills in the sign-up hooks of BaseAuthHelper. It extends the shared auth params with an optional
 * certification and the user's settings, and it sends them to a join endpoint. On the response it
 * registers the joined user and copies the returned marketing-subscription setting into
 * preferences, then returns the raw Response.
 */
package kr.co.lantadex.data.helper.user.auth

import com.google.gson.reflect.TypeToken
import kr.co.lantadex.data.entity.user.Certification
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.data.entity.user.Setting
import kr.co.lantadex.data.helper.PromotionRepository
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.preferences.AppPreferences
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.preferences.UserSession
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.Response
import kr.co.lantadex.data.retrofit.service.AccountApi
import kr.co.lantadex.data.retrofit.service.OauthApi
import rx.Observable

class SignUpHelper(
    authApi: AccountApi,
    oauthApi: OauthApi,
    promotionHelper: PromotionRepository,
    val certification: Certification?,
    val settings: List<Setting>
) : BaseAuthHelper<Response>(authApi, oauthApi, promotionHelper) {

    override val BRANCH_CATEGORY: String = "signup"

    override fun getApiParams(
        deviceId: String?,
        pushToken: String?,
        oauth: Oauth?,
        deviceParams: HashMap<String, Any>
    ): HashMap<String, Any> {
        val params = buildAuthParams(deviceId, pushToken, oauth, deviceParams)

        // Certification is added only when present. Settings are always sent, as an empty list if
        // there are none.
        certification?.let { params["certification"] = it.toParams() }
        params["settings"] = settings.toParamList()

        return params
    }

    override fun callApi(
        oauth: Oauth?,
        params: HashMap<String, Any>
    ): Observable<Response> {
        return oauth?.let {
            // Unlike sign-in and unlock, the OAuth join call receives no provider argument.
            oauthApi.join(ApiClient.getJsonBody(params))
        } ?: authApi.join(ApiClient.getJsonBody(params))
    }

    override fun handleResponse(response: Response): Response {
        UserSession.joinUser(parseUser(response))

        // The value string counts as subscribed only if it reads "true" in any letter case. Null
        // or any other text stores false. The server's update time is saved as epoch millis.
        findSetting(response, "marketing_subscription")?.let {
            SessionPreferences.MARKETING_SUBSCRIPTION(it.value?.toBoolean() ?: false)

            AppPreferences.put("MARKETING_SUBSCRIPTION_UPDATED_AT_MILLIS", it.updatedAt.time)
        }

        return response
    }

    private fun List<Setting>.toParamList(): List<HashMap<String, Any>> {
        // Each setting becomes a map holding only its tag and value.
        return map {
            HashMap<String, Any>().apply {
                put("tag", it.tag)
                put("value", it.value)
            }
        }
    }

    /**
     * Returns null for a failed response, a response with no data object, or one with no
     * "settings" key. Otherwise it returns the first setting whose tag matches.
     */
    private fun findSetting(
        response: Response,
        tag: String
    ): Setting? {
        if (!response.isSuccess) return null

        val dataJson = response.data?.asJsonObject ?: return null
        val settingsJson = dataJson.get("settings") ?: return null

        // The TypeToken keeps the generic List<Setting> type so Gson can build Setting elements.
        val settingListType = object : TypeToken<List<Setting>>() {}.type

        val settings = GsonHolder.gson.fromJson<List<Setting>>(
            settingsJson,
            settingListType
        )

        return settings.firstOrNull { it.tag == tag }
    }

}

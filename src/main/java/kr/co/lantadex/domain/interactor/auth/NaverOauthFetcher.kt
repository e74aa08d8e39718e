/*
 * Builds an Oauth record for Naver by combining the profile API response with the stored access
 * token, refresh token and expiry from the repository. The four streams are zipped, so a record
 * appears only after each has emitted, and an error from any of them fails the whole result.
 */
package kr.co.lantadex.domain.interactor.auth

import com.google.gson.JsonParser
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.domain.auth.account.NaverLoginRepository
import kr.co.lantadex.util.scheduler.SchedulerProvider
import java.util.Date
import rx.Observable
import rx.functions.Func4

class NaverOauthFetcher(
    private val naverOauthRepository: NaverLoginRepository,
    private val schedulerProvider: SchedulerProvider
) : NaverOauthProvider {

    companion object {
        private const val URL_NAVER_PROFILE_API = "https://openapi.naver.com/v1/nid/me"
    }

    override fun get(): Observable<Oauth> {
        return Observable.zip(
            naverOauthRepository.requestApi(URL_NAVER_PROFILE_API),
            naverOauthRepository.accessToken,
            naverOauthRepository.refreshToken,
            naverOauthRepository.expiresAt,
            Func4 { json, accessToken, refreshToken, expiresAt ->
                val profile = JsonParser.parseString(json).asJsonObject.getAsJsonObject("response")
                Oauth().apply {
                    provider = "naver"
                    this.accessToken = accessToken
                    this.refreshToken = refreshToken
                    this.expiresAt = Date(expiresAt)
                    // enc_id is required: if it is absent the lookup yields null and the stream
                    // fails, while a missing email becomes an empty string and a missing image
                    // stays null.
                    uid = profile["enc_id"].asString
                    account = profile["email"]?.asString.orEmpty()
                    profileImageUrl = profile["profile_image"]?.asString
                }
            }
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }
}

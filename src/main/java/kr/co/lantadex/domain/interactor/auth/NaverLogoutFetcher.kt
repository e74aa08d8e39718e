/*
 * Logs out of Naver through the repository and, once logout emits, hands back the repository's
 * OAuthLogin instance instead of the logout result.
 */
package kr.co.lantadex.domain.interactor.auth

import com.nhn.android.naverlogin.OAuthLogin
import kr.co.lantadex.domain.auth.account.NaverLoginRepository
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

class NaverLogoutFetcher(
    private val repository: NaverLoginRepository,
    private val schedulerProvider: SchedulerProvider
) : NaverLogoutProvider {

    override fun get(): Observable<OAuthLogin> {
        // Subscribed on io and observed on ui; each logout emission maps to that same instance.
        return repository.logout()
            .map {
                repository.oauthLogin
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }
}

/*
 * Wraps the repository's Apple OAuth request, passing the authorization code, token and config
 * fixed at construction, so each instance serves one sign-in attempt.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.ui.social.apple.AppleConfig
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

class AppleOauthFetcher(
    private val appleConfig: AppleConfig,
    private val code: String,
    private val token: String,
    private val repository: AccountRepository,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * The request runs on the io scheduler and results arrive on the ui scheduler; nothing starts
     * until something subscribes.
     */
    fun get(): Observable<Oauth> {
        return repository.getAppleOauth(
            code,
            token,
            appleConfig
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }
}

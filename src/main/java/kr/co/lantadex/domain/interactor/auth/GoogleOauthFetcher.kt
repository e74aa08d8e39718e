/*
 * Turns a signed-in Google account into the app's Oauth record through the repository, running the
 * request on the io scheduler and delivering it on the ui scheduler.
 */
package kr.co.lantadex.domain.interactor.auth

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

class GoogleOauthFetcher(
    private val account: GoogleSignInAccount,
    private val repository: AccountRepository,
    private val schedulerProvider: SchedulerProvider
) : GoogleOauthProvider {

    /**
     * The account is fixed at construction, so each sign-in needs its own instance.
     */
    override fun get(): Observable<Oauth> {
        return repository.getGoogleOauth(account)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }
}

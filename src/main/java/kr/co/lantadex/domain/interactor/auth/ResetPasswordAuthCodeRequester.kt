/*
 * Requests a password reset code for the email over the given channel and wraps the returned
 * ApiResult in the service's Output type.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

class ResetPasswordAuthCodeRequester(
    private val authRepository: AccountRepository,
    private val schedulerProvider: SchedulerProvider
) : ResetPasswordAuthCodeService {

    /**
     * Runs on io and delivers on ui, like the other interactors in this package.
     */
    override fun requestCode(input: ResetPasswordAuthCodeService.Input): Observable<ResetPasswordAuthCodeService.Output> {
        return authRepository.requestResetPasswordAuthCode(
            input.email,
            input.channel
        )
            .map {
                ResetPasswordAuthCodeService.Output(
                    it
                )
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }
}

/*
 * Confirms a certification code through the account repository, running the request on the io
 * scheduler and delivering the resulting Certification on the ui scheduler.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.data.entity.user.Certification
import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

class ConfirmAuthCodeInteractor(
  private val authRepository: AccountRepository,
  private val schedulerProvider: SchedulerProvider
) : AuthCodeConfirmation {
  /**
   * Errors from the repository pass through unchanged to the subscriber.
   */
  override fun confirmAuthCode(certificationId: Long, code: String): Observable<Certification> {
    return authRepository.confirmAuthCode(certificationId, code)
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
  }
}

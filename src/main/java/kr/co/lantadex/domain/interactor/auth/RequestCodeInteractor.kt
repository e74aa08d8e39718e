/*
 * Requests a phone auth code only after the number passes the phone validator. The validator call
 * and the repository request both run on the io scheduler, and the output or error arrives on the
 * ui scheduler.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.domain.auth.PhoneNumberValidator
import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

class RequestCodeInteractor(
  private val authRepository: AccountRepository,
  private val phoneRepository: PhoneNumberValidator,
  private val schedulerProvider: SchedulerProvider
) : RequestCodeContract {

  override fun requestCode(input: RequestCodeContract.RequestCodeInput): Observable<RequestCodeContract.RequestCodeOutput> {
    return Observable.fromCallable {
      checkPhoneNumber(input)
    }.flatMap { isValid ->
      requestAuthCodeIfValid(input, isValid)
    }.subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
  }

  private fun checkPhoneNumber(
    data: RequestCodeContract.RequestCodeInput
  ): Boolean = phoneRepository.checkPhoneNumber(data.countryCode, data.nationalNumber)

  /**
   * For example, a number the validator rejects yields an IllegalArgumentException error and no
   * repository call, while an accepted one maps the repository response into RequestCodeOutput.
   */
  private fun requestAuthCodeIfValid(data: RequestCodeContract.RequestCodeInput, isValid: Boolean) =
      if (isValid) authRepository.requestPhoneAuthCode(data.countryCode, data.nationalNumber)
          .map { RequestCodeContract.RequestCodeOutput(it) }
      else Observable.error<RequestCodeContract.RequestCodeOutput>(IllegalArgumentException("Invalid phone number"))
}

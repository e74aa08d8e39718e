/*
 * Requests a phone verification code and, for numbers already tied to accounts, also fetches those
 * accounts. The steps run in order: the number check, an existence query, then either a zip of the
 * code request with the account list or the code request alone. Every branch emits a
 * RequestCodeOutput, with an empty account list when no account exists.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.data.entity.user.Account
import kr.co.lantadex.domain.auth.PhoneNumberValidator
import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.functions.Func2

class PhoneAuthCodeRequester(
    private val authRepository: AccountRepository,
    private val phoneRepository: PhoneNumberValidator,
    private val schedulerProvider: SchedulerProvider
) : CodeRequestInteractor {

    override fun requestCode(input: CodeRequestInteractor.RequestCodeInput): Observable<CodeRequestInteractor.RequestCodeOutput> {
        // A throw from checkPhoneNumber becomes onError, so no server call is made for a rejected
        // number.
        return Observable.fromCallable {
            phoneRepository.checkPhoneNumber(
                input.countryCode,
                input.nationalNumber
            )
        }
            .flatMap {
                authRepository.checkAccountExistenceWithPhoneNumber(
                    input.countryCode,
                    input.nationalNumber
                )
            }
            .flatMap {
                if (it) {
                    // Zip pairs the first certification with the first account list; if either
                    // request fails, the output fails.
                    return@flatMap Observable.zip(
                        authRepository.requestPhoneAuthCode(
                            input.countryCode,
                            input.nationalNumber
                        ),
                        authRepository.getAccountList(
                            input.countryCode,
                            input.nationalNumber
                        ),
                        Func2 { certification, objects ->
                            CodeRequestInteractor.RequestCodeOutput(certification, objects)
                        }
                    )
                } else {
                    return@flatMap authRepository.requestPhoneAuthCode(
                        input.countryCode,
                        input.nationalNumber
                    )
                        .map {
                            // An empty list keeps the output shape the same as in the
                            // existing-account branch.
                            CodeRequestInteractor.RequestCodeOutput(it, emptyList<Account>())
                        }
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }
}

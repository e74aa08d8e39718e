/*
 * Resets a password in two steps: local rule checks through PasswordValidator, then the repository
 * call with email, new password and auth code. Validation runs in fromCallable, so a rejected
 * password becomes onError carrying InvalidPasswordException and no request is sent.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.validation.rules.PasswordValidator
import rx.Observable

class PasswordResetter(
    private val scheduler: SchedulerProvider,
    private val authenticationRepository: AccountRepository,
    private val resources: ResourceProvider
) : PasswordResetService {

    override fun reset(input: PasswordResetService.Input): Observable<String> {
        return Observable.fromCallable {
            validatePassword(input.password, input.email)
        }
            .flatMap {
                authenticationRepository.resetPassword(
                    input.email,
                    input.password,
                    input.authCode
                )
            }
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    /**
     * The email goes to the validator along with the password, and whatever the validator reports
     * on failure is wrapped in InvalidPasswordException and thrown.
     */
    @Throws(InvalidPasswordException::class)
    internal fun validatePassword(password: String, email: String?): Boolean {
        val passwordValidator = PasswordValidator(password, email, resources)
        return passwordValidator.validate { throw InvalidPasswordException(it) }
    }
}

/*
 * Runs the password rule on the io scheduler and delivers its result on the ui scheduler. A rule
 * failure is turned into an InvalidPasswordException error.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.validation.rules.PasswordValidator as PasswordRule
import rx.Observable

class PasswordValidatorImpl(
        private val scheduler : SchedulerProvider,
        private val resources : ResourceProvider
) : PasswordValidator {

    override fun validate( input : PasswordValidator.Input ) : Observable<Boolean> {
        return Observable.fromCallable { runPasswordValidation(this, input) }
                .subscribeOn( scheduler.io() )
                .observeOn( scheduler.ui() )
    }

    private fun runPasswordValidation( impl : PasswordValidatorImpl, input : PasswordValidator.Input ) : Boolean {
        // The arguments are reordered here: the rule takes the password first and then the email,
        // while Input declares the email first.
        return impl.validatePassword( input.password, input.email )
    }

    @Throws( InvalidPasswordException::class )
    internal fun validatePassword( password: String, email: String? ): Boolean {
        val validator = PasswordRule( password, email, resources )
        // Throwing from the callback makes a failure reach the subscriber as onError through
        // fromCallable.
        return validator.validate { throw InvalidPasswordException(it) }
    }
}

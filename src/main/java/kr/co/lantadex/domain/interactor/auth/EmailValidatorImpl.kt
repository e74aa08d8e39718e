/*
 * Validates an email on the io scheduler, using a rule from the shared validation rules, and
 * delivers the result on the ui scheduler. A passing email emits the rule's result, and a failing
 * one ends the stream with an InvalidEmailException.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.validation.rules.getEmailValidator
import rx.Observable

class EmailValidatorImpl(
        private val scheduler : SchedulerProvider,
        private val resources : ResourceProvider
) : EmailValidator {

    override fun validate( input : EmailValidator.Input ) : Observable<Boolean> {
        return Observable.fromCallable { runEmailValidation(this, input) }
                .subscribeOn( scheduler.io() )
                .observeOn( scheduler.ui() )
    }

    private fun runEmailValidation( impl : EmailValidatorImpl, input : EmailValidator.Input ) : Boolean {
        return impl.validateEmail( input.email )
    }

    /**
     * The callback throws InvalidEmailException with the value the rule gives it. Inside
     * fromCallable this becomes onError rather than a false emission.
     */
    @Throws( InvalidEmailException::class )
    internal fun validateEmail( email : String? ) : Boolean = getEmailValidator( email, resources ).validate { throw InvalidEmailException(it) }
}

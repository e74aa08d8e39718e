/*
 * Looks up a user by email after checking the address locally. Validation runs inside
 * fromCallable, so an invalid address surfaces as onError with InvalidEmailException and the
 * repository is never queried.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.data.entity.user.User
import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.validation.rules.getEmailValidator
import rx.Observable

class EmailUserFinder(
    private val scheduler: SchedulerProvider,
    private val repository: AccountRepository,
    private val resources: ResourceProvider
) : UserFinder {

    override fun find(email: String): Observable<User> {
        return Observable.fromCallable {
            validateEmail(email)
        }
            .flatMap {
                repository.findUserWithEmail(email)
            }
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    /**
     * Builds the email rules from resources; on failure the lambda throws InvalidEmailException
     * carrying the value the validator passes to it.
     */
    @Throws(InvalidEmailException::class)
    internal fun validateEmail(email: String?): Boolean {
        val emailValidator = getEmailValidator(email, resources)
        return emailValidator.validate { throw InvalidEmailException(it) }
    }
}

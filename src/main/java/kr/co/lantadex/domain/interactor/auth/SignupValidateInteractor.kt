/*
 * Validates signup input by checking the email format and password rules locally and asking the
 * server whether a user with that email exists, then zipping both into one Boolean. Each failure
 * is thrown as InvalidEmailException or InvalidPasswordException, so a rejected signup reaches the
 * subscriber on the ui scheduler as an error rather than as false.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.user.Existence
import kr.co.lantadex.data.retrofit.ApiResult
import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.validation.rules.PasswordValidator
import kr.co.lantadex.util.validation.rules.getEmailValidator
import rx.Observable
import kr.co.lantadex.domain.interactor.auth.ValidateContract.ValidateInput

class SignupValidateInteractor(
  private val scheduler: SchedulerProvider,
  private val repository: AccountRepository,
  private val resources: ResourceProvider
) : ValidateContract {
  override fun validate(input: ValidateInput): Observable<Boolean> {
    val isValidInput = Observable.fromCallable { validateEmailAndPassword(input) }
    val isDuplicateAccount = repository.checkAccountExistence("user", "email", input.email)
        .map { checkDuplicateAccount(it) }

    return Observable.zip(isValidInput, isDuplicateAccount, ::isValidSignup)
        .subscribeOn(scheduler.io())
        .observeOn(scheduler.ui())
  }

  private fun validateEmailAndPassword(input: ValidateInput): Boolean {
    // The email is checked before the password, and each check throws, so an invalid email stops
    // before the password rules run.
    return arrayOf(
        validateEmail(input.email),
        validatePassword(input.password, input.email)
    ).all { it }
  }

  /**
   * Throws when the email is taken, so the only value this can return is false.
   */
  private fun checkDuplicateAccount(it: ApiResult<Existence>): Boolean =
    if (it.resource.result) throw InvalidEmailException(resources.getString(R.string.signup_duplicate_account_title))
    else it.resource.result

  private fun isValidSignup(
    isValidInput: Boolean,
    isDuplicateAccount: Boolean
  ): Boolean = isValidInput && !isDuplicateAccount

  @Throws(InvalidEmailException::class)
  internal fun validateEmail(email: String?) =
      getEmailValidator(email, resources).validate { throw InvalidEmailException(it) }

  @Throws(InvalidPasswordException::class)
  internal fun validatePassword(password: String, email: String?) =
      PasswordValidator(password, email, resources).validate { throw InvalidPasswordException(it) }
}

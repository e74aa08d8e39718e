/*
 * Checks a signup email by running a local format check and a server lookup for an existing user
 * with that email, then zipping the two results into one Boolean. Both failure paths throw
 * InvalidEmailException, so a badly formed or taken email reaches the subscriber as an error, not
 * as false.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.user.Existence
import kr.co.lantadex.data.retrofit.ApiResult
import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.validation.rules.getEmailValidator
import rx.Observable
import kr.co.lantadex.domain.interactor.auth.EmailValidateContract.EmailValidateInput

class EmailValidateInteractor(
  private val scheduler: SchedulerProvider,
  private val repository: AccountRepository,
  private val resources: ResourceProvider
) : EmailValidateContract {
  override fun validate(input: EmailValidateInput): Observable<Boolean> {
    val isValidInput = Observable.fromCallable { validateEmailInput(input) }
    val isDuplicateAccount = repository.checkAccountExistence("user", "email", input.email)
        .map { checkDuplicateAccount(it) }

    // zip needs one item from each source, and checkDuplicateAccount can only emit false, so a
    // successful result equals the local format check.
    return Observable.zip(isValidInput, isDuplicateAccount, ::isValidEmail)
        .subscribeOn(scheduler.io())
        .observeOn(scheduler.ui())
  }

  private fun validateEmailInput(input: EmailValidateInput): Boolean {
    return validateEmail(input.email)
  }

  /**
   * Throws when the server reports that the email exists, so the only value this can return is
   * false.
   */
  private fun checkDuplicateAccount(it: ApiResult<Existence>): Boolean =
      if (it.resource.result) {
        throw InvalidEmailException(resources.getString(R.string.signup_duplicate_account_title))
      } else it.resource.result

  private fun isValidEmail(
      isValidInput: Boolean,
      isDuplicateAccount: Boolean
  ): Boolean = isValidInput && !isDuplicateAccount

  @Throws(InvalidEmailException::class)
  internal fun validateEmail(email: String?) =
      getEmailValidator(email, resources).validate { throw InvalidEmailException(it) }

}

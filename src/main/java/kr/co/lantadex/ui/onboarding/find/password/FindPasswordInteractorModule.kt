/*
 * Supplies the two interactors that the email step of password reset uses: an EmailValidator for
 * checking the address and a UserFinder that looks up an account by email.
 */
package kr.co.lantadex.ui.onboarding.find.password

import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.domain.interactor.auth.EmailUserFinder
import kr.co.lantadex.domain.interactor.auth.EmailValidator
import kr.co.lantadex.domain.interactor.auth.EmailValidatorImpl
import kr.co.lantadex.domain.interactor.auth.UserFinder
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider

class FindPasswordInteractorModule {
  /**
   * Each call constructs a new EmailValidatorImpl, and nothing is cached in this module.
   */
  fun provideValidateEmailSimpleInteractor(scheduler: SchedulerProvider, resources: ResourceProvider): EmailValidator {
    return EmailValidatorImpl(scheduler, resources)
  }

  /**
   * Like the validator, this returns a fresh EmailUserFinder on each call, typed as UserFinder.
   */
  fun provideFindUserWithEmailInteractor(scheduler: SchedulerProvider,
                                         authenticationRepository: AccountRepository,
                                         resources: ResourceProvider): UserFinder {
    return EmailUserFinder(scheduler, authenticationRepository, resources)
  }
}

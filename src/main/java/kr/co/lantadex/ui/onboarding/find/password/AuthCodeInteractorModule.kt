/*
 * Builds the reset-password auth-code service by wrapping the account repository and scheduler
 * provider in a ResetPasswordAuthCodeRequester, which callers see only through the
 * ResetPasswordAuthCodeService interface.
 */
package kr.co.lantadex.ui.onboarding.find.password

import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.domain.interactor.auth.ResetPasswordAuthCodeRequester
import kr.co.lantadex.domain.interactor.auth.ResetPasswordAuthCodeService
import kr.co.lantadex.util.scheduler.SchedulerProvider

class AuthCodeInteractorModule {
  fun provideResetPasswordRequestAuthCodeInteractor(authenticationRepository: AccountRepository, schedulerProvider: SchedulerProvider): ResetPasswordAuthCodeService {
    return ResetPasswordAuthCodeRequester(authenticationRepository, schedulerProvider)
  }
}

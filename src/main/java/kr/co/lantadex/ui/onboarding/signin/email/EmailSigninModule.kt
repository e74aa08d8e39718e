/*
 * Provides the presenter's EmailValidator, built from the shared scheduler and resource providers,
 * and a CampaignLogger created with "loginEmail". Both are unscoped, so Dagger builds a new
 * instance per injection.
 */
package kr.co.lantadex.ui.onboarding.signin.email

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.analytics.CampaignLogger
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.domain.interactor.auth.EmailValidator
import kr.co.lantadex.domain.interactor.auth.EmailValidatorImpl
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider

@Module
class EmailSigninModule {

  @Provides
  fun provideValidateEmailSimpleInteractor(
    scheduler: SchedulerProvider,
    resources: ResourceProvider,
  ): EmailValidator = EmailValidatorImpl(scheduler, resources)

  @Provides
  fun provideLogger(): Logger = CampaignLogger("loginEmail")
}

/*
 * Dagger module for EmailInputComponent that supplies EmailSignUpPresenter with its
 * email-validation interactor and campaign logger.
 */
package kr.co.lantadex.ui.onboarding.signup.email

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.analytics.CampaignLogger
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.domain.interactor.auth.EmailValidateContract
import kr.co.lantadex.domain.interactor.auth.EmailValidateInteractor
import kr.co.lantadex.ui.onboarding.signup.SignupTypePayload
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider

@Module
class EmailSignUpModule {

    /**
     * Unscoped, so each injection builds a new EmailValidateInteractor from the scheduler, account
     * repository and resources.
     */
    @Provides
    fun provideValidateAccountEmailPasswordInteractor(
            scheduler: SchedulerProvider,
            authenticationRepository: AccountRepository,
            resources: ResourceProvider
    ): EmailValidateContract = EmailValidateInteractor(
            scheduler = scheduler,
            repository = authenticationRepository,
            resources = resources)

    /**
     * exist is the Boolean bound through EmailInputComponent.Factory and is wrapped in
     * SignupTypePayload for the logger.
     */
    @Provides
    fun provideLogger(exist: Boolean): Logger = CampaignLogger("signUpInput", SignupTypePayload(exist))
}

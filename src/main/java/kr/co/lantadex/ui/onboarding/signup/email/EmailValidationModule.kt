/*
 * Dagger module for EmailSignUpComponent. It provides a signup validation interactor backed by the
 * repository, plus standalone email and password validators that need only a scheduler and
 * resources. It also provides the same signUpInput campaign logger that EmailSignUpModule builds.
 */
package kr.co.lantadex.ui.onboarding.signup.email

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.analytics.CampaignLogger
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.domain.interactor.auth.EmailValidator
import kr.co.lantadex.domain.interactor.auth.EmailValidatorImpl
import kr.co.lantadex.domain.interactor.auth.PasswordValidator
import kr.co.lantadex.domain.interactor.auth.PasswordValidatorImpl
import kr.co.lantadex.domain.interactor.auth.SignupValidateInteractor
import kr.co.lantadex.domain.interactor.auth.ValidateContract
import kr.co.lantadex.ui.onboarding.signup.SignupTypePayload
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider

@Module
class EmailValidationModule {

    /**
     * Of the three validators, this is the only one that takes AccountRepository.
     */
    @Provides
    fun provideValidateAccountEmailPasswordInteractor(
            scheduler: SchedulerProvider,
            authenticationRepository: AccountRepository,
            resources: ResourceProvider
    ): ValidateContract = SignupValidateInteractor(
            scheduler = scheduler,
            repository = authenticationRepository,
            resources = resources)

    @Provides
    fun provideValidateEmailSimpleInteractor(
            scheduler: SchedulerProvider,
            resources: ResourceProvider
    ): EmailValidator = EmailValidatorImpl(
            scheduler = scheduler,
            resources = resources)

    @Provides
    fun provideValidatePasswordInteractor(
            scheduler: SchedulerProvider,
            resources: ResourceProvider
    ): PasswordValidator = PasswordValidatorImpl(
            scheduler = scheduler,
            resources = resources)

    @Provides
    fun provideLogger(exist: Boolean): Logger = CampaignLogger("signUpInput", SignupTypePayload(exist))
}

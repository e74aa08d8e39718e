/*
 * Dagger module binding the password-reset domain interfaces to concrete implementations built
 * from scheduler, resource and account repository dependencies, plus a Logger for this flow. None
 * of the provides methods carries a scope annotation, so each injection gets a new instance.
 */
package kr.co.lantadex.ui.onboarding.find.password

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.domain.interactor.auth.PasswordResetService
import kr.co.lantadex.domain.interactor.auth.PasswordResetter
import kr.co.lantadex.domain.interactor.auth.PasswordValidator
import kr.co.lantadex.domain.interactor.auth.PasswordValidatorImpl
import kr.co.lantadex.domain.interactor.auth.ResetPasswordAuthCodeRequester
import kr.co.lantadex.domain.interactor.auth.ResetPasswordAuthCodeService
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider

@Module
class ResetPasswordModule {

    @Provides
    fun provideValidatePasswordInteractor(
        scheduler: SchedulerProvider,
        resources: ResourceProvider
    ): PasswordValidator = PasswordValidatorImpl(scheduler, resources)

    @Provides
    fun provideResetPasswordInteractor(
        scheduler: SchedulerProvider,
        authenticationRepository: AccountRepository,
        resources: ResourceProvider
    ): PasswordResetService = PasswordResetter(scheduler, authenticationRepository, resources)

    /**
     * Every Logger injected from this module carries the "loginResetPassword" name.
     */
    @Provides
    fun provideLogger(): Logger = PayloadLogger("loginResetPassword")

    /**
     * Unlike the other two interactors, this one is built without a ResourceProvider.
     */
    @Provides
    fun provideResetPasswordRequestAuthCodeInteractor(
        authenticationRepository: AccountRepository,
        schedulerProvider: SchedulerProvider
    ): ResetPasswordAuthCodeService =
        ResetPasswordAuthCodeRequester(authenticationRepository, schedulerProvider)
}

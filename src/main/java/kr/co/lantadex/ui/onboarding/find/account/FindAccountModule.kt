/*
 * Supplies the find-account screen's dependencies: the phone code request interactor built from
 * the account repository, the number validator and the scheduler provider, a country code provider
 * backed by the same validator, and an analytics logger. None of the provides methods is scoped,
 * so Dagger builds a new instance for each injection.
 */
package kr.co.lantadex.ui.onboarding.find.account

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.domain.interactor.auth.CountryCodeProvider
import kr.co.lantadex.domain.interactor.auth.PhoneCodeRequestInteractor
import kr.co.lantadex.domain.interactor.auth.PhoneCodeRequestInteractorImpl
import kr.co.lantadex.domain.interactor.auth.PhoneCountryCodeProvider
import kr.co.lantadex.domain.auth.PhoneNumberValidator
import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.util.scheduler.SchedulerProvider

@Module
class FindAccountModule {

    @Provides
    fun provideFindAccountRequestPhoneAuthCodeInteractor(
        authRepository: AccountRepository,
        phoneRepository: PhoneNumberValidator,
        schedulerProvider: SchedulerProvider
    ): PhoneCodeRequestInteractor =
        PhoneCodeRequestInteractorImpl(authRepository, phoneRepository, schedulerProvider)

    @Provides
    fun provideGetUserCountryCodeInteractor(phoneRepository: PhoneNumberValidator): CountryCodeProvider =
        PhoneCountryCodeProvider(phoneRepository)

    /**
     * Tag under which the injected Logger's events for this screen are sent.
     */
    @Provides
    fun provideLogger(): Logger =
        PayloadLogger("loginFindAccount")
}

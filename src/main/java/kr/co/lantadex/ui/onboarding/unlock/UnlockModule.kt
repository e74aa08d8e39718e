/*
 * Supplies the unlock subcomponent with three domain collaborators that the phone verification
 * presenter needs: a code-request interactor, a country-code provider and an auth-code
 * confirmation interactor. Each is built from repositories and a scheduler provider taken from the
 * parent graph.
 */
package kr.co.lantadex.ui.onboarding.unlock

import dagger.Module
import dagger.Provides

import kr.co.lantadex.domain.auth.PhoneNumberValidator
import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.domain.interactor.auth.AuthCodeInteractor
import kr.co.lantadex.domain.interactor.auth.AuthCodeInteractorImpl
import kr.co.lantadex.domain.interactor.auth.CountryCodeProvider
import kr.co.lantadex.domain.interactor.auth.PhoneCountryCodeProvider
import kr.co.lantadex.domain.interactor.auth.RequestCodeContract
import kr.co.lantadex.domain.interactor.auth.RequestCodeInteractor
import kr.co.lantadex.util.scheduler.SchedulerProvider

@Module
class UnlockModule {

    /**
     * Requests a code using both the account repository and the phone number validator.
     */
    @Provides
    fun provideUnlockRequestPhoneAuthCodeInteractor(
        authRepository: AccountRepository,
        phoneRepository: PhoneNumberValidator,
        schedulerProvider: SchedulerProvider
    ): RequestCodeContract = RequestCodeInteractor(
        authRepository, phoneRepository, schedulerProvider
    )

    /**
     * Derives the country code from the phone number validator alone.
     */
    @Provides
    fun provideGetUserCountryCodeInteractor(
        phoneRepository: PhoneNumberValidator
    ): CountryCodeProvider = PhoneCountryCodeProvider(phoneRepository)

    /**
     * Confirms a code using only the account repository and schedulers.
     */
    @Provides
    fun provideConfirmPhoneAuthCodeInteractor(
        authRepository: AccountRepository,
        schedulerProvider: SchedulerProvider
    ): AuthCodeInteractor = AuthCodeInteractorImpl(authRepository, schedulerProvider)

}

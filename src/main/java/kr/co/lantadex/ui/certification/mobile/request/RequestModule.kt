/*
 * Dagger module that builds the phone code screen's dependencies. The code requester, the device
 * country code provider and the code confirmer are built from the injected AccountRepository,
 * PhoneNumberValidator and SchedulerProvider. The logger's campaign is chosen from LoggerArgument.
 */
package kr.co.lantadex.ui.certification.mobile.request

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.analytics.CampaignLogger
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.domain.interactor.auth.AuthCodeConfirmation
import kr.co.lantadex.domain.interactor.auth.CodeRequestInteractor
import kr.co.lantadex.domain.interactor.auth.ConfirmAuthCodeInteractor
import kr.co.lantadex.domain.interactor.auth.CountryCodeProvider
import kr.co.lantadex.domain.interactor.auth.PhoneAuthCodeRequester
import kr.co.lantadex.domain.interactor.auth.PhoneCountryCodeProvider
import kr.co.lantadex.domain.auth.PhoneNumberValidator
import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.ui.onboarding.signup.SignupTypePayload
import kr.co.lantadex.util.scheduler.SchedulerProvider

@Module
class RequestModule {

  /**
   * lastStep selects the campaign name; exist reaches the logger only in the lastStep case, inside
   * SignupTypePayload.
   */
  data class LoggerArgument(
    val lastStep: Boolean,
    val exist: Boolean
  )

  @Provides
  fun provideSignUpRequestPhoneAuthCodeInteractor(
    authRepository: AccountRepository,
    phoneRepository: PhoneNumberValidator,
    schedulerProvider: SchedulerProvider
  ): CodeRequestInteractor {
    return PhoneAuthCodeRequester(authRepository, phoneRepository, schedulerProvider)
  }

  @Provides
  fun provideGetUserCountryCodeInteractor(phoneRepository: PhoneNumberValidator): CountryCodeProvider {
    return PhoneCountryCodeProvider(phoneRepository)
  }

  @Provides
  fun provideConfirmPhoneAuthCodeInteractor(
    authRepository: AccountRepository,
    schedulerProvider: SchedulerProvider
  ): AuthCodeConfirmation {
    return ConfirmAuthCodeInteractor(authRepository, schedulerProvider)
  }

  @Provides
  fun provideLogger(argument: LoggerArgument): Logger {
    // For example, lastStep true with exist false gives "signUpReCertification" with
    // SignupTypePayload(false); lastStep false gives "signUpCertification" with no payload.
    return if (argument.lastStep) {
      CampaignLogger("signUpReCertification", SignupTypePayload(argument.exist))
    } else {
      CampaignLogger("signUpCertification")
    }
  }
}

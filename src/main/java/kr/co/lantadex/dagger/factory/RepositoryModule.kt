/*
 * Binds domain-layer repository interfaces to their data-layer implementations, which the rest of
 * the graph requests by interface. Constructor dependencies such as the Retrofit service
 * interfaces, PromotionRepository and InjectionApplication come from other bindings in the same
 * component, and a missing one fails at compile time. All providers are unscoped, so each
 * injection creates a new repository object.
 */
package kr.co.lantadex.dagger.factory

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionApplication
import kr.co.lantadex.data.helper.PromotionRepository
import kr.co.lantadex.data.repository.auth.AuthRepositoryImpl
import kr.co.lantadex.data.repository.auth.NaverOauthRepository
import kr.co.lantadex.data.repository.ad.AdBannerRepositoryImpl
import kr.co.lantadex.data.repository.phone.PhoneRepositoryImpl
import kr.co.lantadex.data.repository.recruiter.RecruiterRepositoryImpl
import kr.co.lantadex.data.repository.recruiter.UserPropertyRepositoryImpl
import kr.co.lantadex.data.retrofit.factory.CareerApiFactory
import kr.co.lantadex.data.retrofit.service.AccountApi
import kr.co.lantadex.data.retrofit.service.AdBannerApi
import kr.co.lantadex.data.retrofit.service.OauthApi
import kr.co.lantadex.data.retrofit.service.PhoneApi
import kr.co.lantadex.data.retrofit.service.career.RecruiterApi
import kr.co.lantadex.domain.ad.AdRepository
import kr.co.lantadex.domain.auth.PhoneNumberValidator
import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.domain.auth.account.NaverLoginRepository
import kr.co.lantadex.domain.auth.recruiter.RecruiterStatusUpdater
import kr.co.lantadex.domain.ad.recruiter.RecruiterRepository

@Module
class RepositoryModule {

  @Provides
  fun provideBannerRepository(api: AdBannerApi): AdRepository {
    return AdBannerRepositoryImpl(api)
  }

  @Provides
  fun provideNaverOauthRepository(application: InjectionApplication): NaverLoginRepository {
    // Takes the context from the injected application object, so this repository does not depend
    // on which activity or fragment requested it.
    return NaverOauthRepository(application.applicationContext)
  }

  @Provides
  fun providePhoneRepository(): PhoneNumberValidator { // 전화번호 관련 API 리포지토리
    return PhoneRepositoryImpl()
  }

  @Provides
  fun provideAuthenticationRepository(phoneAPI: PhoneApi,
                                      authAPI: AccountApi,
                                      oauthAPI: OauthApi,
                                     promotionHelper: PromotionRepository)
      : AccountRepository {
    // The arguments follow AuthRepositoryImpl's constructor order, and the three APIs and
    // PromotionRepository all come from the graph.
    return AuthRepositoryImpl(phoneAPI, authAPI, oauthAPI, promotionHelper)
  }

  @Provides
  fun provideUserPropertyRepository(): RecruiterStatusUpdater {
    return UserPropertyRepositoryImpl()
  }

  @Provides
  fun provideRecruiterRepository(): RecruiterRepository {
    // The RecruiterApi service comes from CareerApiFactory directly, not from a Dagger binding, so
    // replacing RecruiterApi in the graph does not affect this repository.
    return RecruiterRepositoryImpl(CareerApiFactory.getInstance(RecruiterApi::class.java))
  }
}

/*
 * Supplies service interfaces to the Dagger graph, with each provider asking a factory for an
 * implementation of the requested interface class. AdBannerApi, ProfileApi, CertificationApi and
 * RenewalService come from MainApiFactory, while DashboardApi and JobPostingApi come from
 * CareerApiFactory. DataSourceModule takes several of these types as constructor inputs for its
 * data sources.
 */
package kr.co.lantadex.dagger.api.provider

import com.lantadex.data.remote.api.career.DashboardApi
import com.lantadex.data.remote.api.career.JobPostingApi
import com.lantadex.data.remote.api.certification.CertificationApi
import com.lantadex.data.remote.api.profile.ProfileApi
import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.retrofit.factory.CareerApiFactory
import kr.co.lantadex.data.retrofit.factory.MainApiFactory
import kr.co.lantadex.data.retrofit.service.AdBannerApi
import kr.co.lantadex.data.retrofit.renewal.RenewalService

@Module
class BasicApiModule {

	@Provides
	fun provideBannerApi(): AdBannerApi {
		return MainApiFactory.getInstance(AdBannerApi::class.java)
	}

	/**
	 * This DashboardApi is the com.lantadex remote type that DataSourceModule wraps in
	 * CareerDashboardDataSource.
	 */
	@Provides
	fun provideDashboardApi(): DashboardApi {
		return CareerApiFactory.getInstance(DashboardApi::class.java)
	}

	@Provides
	fun provideProfileApi(): ProfileApi {
		return MainApiFactory.getInstance(ProfileApi::class.java)
	}

	@Provides
	fun provideJobPostingApi(): JobPostingApi {
		return CareerApiFactory.getInstance(JobPostingApi::class.java)
	}

	@Provides
	fun provideCertificationApi(): CertificationApi {
		return MainApiFactory.getInstance(CertificationApi::class.java)
	}

	@Provides
	fun provideRenewalApi(): RenewalService {
		return MainApiFactory.getInstance(RenewalService::class.java)
	}
}

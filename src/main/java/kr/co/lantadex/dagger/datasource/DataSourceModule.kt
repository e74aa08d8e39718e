/*
 * Wraps service interfaces and the keyword DAO in data-source classes, exposing each under the
 * interface type that RepositoryModule takes as input. The remote APIs come from BasicApiModule
 * and KeywordDao comes from DatabaseModule, so a component using this module needs those bindings
 * too. Each provider is a plain constructor call with no extra logic.
 */
package kr.co.lantadex.dagger.datasource

import com.lantadex.data.local.dao.KeywordDao
import com.lantadex.data.local.repository.KeywordLocalRepository
import com.lantadex.data.remote.api.career.DashboardApi
import com.lantadex.data.remote.api.career.JobPostingApi
import com.lantadex.data.remote.api.certification.CertificationApi
import com.lantadex.data.remote.api.profile.ProfileApi
import com.lantadex.data.remote.repository.career.CareerDashboardDataSource
import com.lantadex.data.remote.repository.career.JobPostingSearchDataSource
import com.lantadex.data.remote.repository.certification.CertificationDataSource
import com.lantadex.data.remote.repository.profile.ProfileDataSource
import com.lantadex.data.remote.CareerRemoteSource
import com.lantadex.data.remote.CertificationRemoteSource
import com.lantadex.data.remote.JobPostingRemoteSource
import com.lantadex.data.remote.KeywordLocalSource
import com.lantadex.data.remote.MiscRemoteSource
import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.renewal.remote.RenewalRepositoryImpl
import kr.co.lantadex.data.mapper.stack.RenewalResponseMapper
import kr.co.lantadex.data.retrofit.renewal.RenewalService
import kr.co.lantadex.data.remote.ActivityLogApi

@Module
class DataSourceModule {

	/**
	 * This DashboardApi is the com.lantadex remote type from BasicApiModule, not the retrofit one
	 * bound in JobOfferApiModule.
	 */
	@Provides
	fun providesDashboardDataSource(
		api: DashboardApi
	): CareerRemoteSource {
		return CareerDashboardDataSource(api)
	}

	@Provides
	fun provideProfileDataSource(
		api: ProfileApi
	): MiscRemoteSource {
		return ProfileDataSource(api)
	}

	@Provides
	fun provideJobPostingKeywordDataSource(
		dao: KeywordDao
	): KeywordLocalSource {
		return KeywordLocalRepository(dao)
	}

	@Provides
	fun provideJobPostingSearchDataSource(
		api: JobPostingApi
	): JobPostingRemoteSource {
		return JobPostingSearchDataSource(api)
	}

	@Provides
	fun providesCertificationDataSource(
		api: CertificationApi
	): CertificationRemoteSource {
		return CertificationDataSource(api)
	}

	/**
	 * No method in this module provides RenewalResponseMapper, so the component must be able to
	 * supply it some other way, or Dagger fails to compile the graph.
	 */
	@Provides
	fun providesRenewalDataSource(
		api: RenewalService,
		renewalResponseMapper: RenewalResponseMapper
	): ActivityLogApi {
		return RenewalRepositoryImpl(api, renewalResponseMapper)
	}
}

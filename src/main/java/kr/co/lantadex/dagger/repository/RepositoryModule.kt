/*
 * Turns each data source from DataSourceModule into the repository interface that injection sites
 * request. For example, ProfileApi becomes ProfileDataSource, which in turn becomes MiscRepository
 * exposed as AccountRepository. Each provider only calls a constructor, and the bound type is the
 * declared return interface, not the concrete class.
 */
package kr.co.lantadex.dagger.repository

import com.lantadex.data.repository.career.CareerRepository
import com.lantadex.data.repository.career.KeywordRepository
import com.lantadex.data.repository.certification.CertificationRepository
import com.lantadex.data.repository.misc.MiscRepository
import com.lantadex.data.remote.CareerRemoteSource
import com.lantadex.data.remote.CertificationRemoteSource
import com.lantadex.data.remote.JobPostingRemoteSource
import com.lantadex.data.remote.KeywordLocalSource
import com.lantadex.data.remote.MiscRemoteSource
import com.lantadex.domain.repository.account.AccountRepository
import com.lantadex.domain.repository.career.CareerSource
import com.lantadex.domain.repository.career.JobPostingRepository
import com.lantadex.domain.repository.career.SavedJobSearchRepository
import com.lantadex.domain.repository.certification.PcLoginCodeRepository
import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.repository.log.LogRepositoryImpl
import kr.co.lantadex.data.remote.ActivityLogApi
import kr.co.lantadex.domain.ad.log.LogRepository

@Module
class RepositoryModule {

	@Provides
	fun provideDashboardRepository(
		dataSource: CareerRemoteSource
	): CareerSource {
		return CareerRepository(dataSource)
	}

	@Provides
	fun provideProfileRepository(
		dataSource: MiscRemoteSource
	): AccountRepository {
		return MiscRepository(dataSource)
	}

	@Provides
	fun provideJobPostingKeywordRepository(
		dataSource: KeywordLocalSource
	): SavedJobSearchRepository {
		return KeywordRepository(dataSource)
	}

	/**
	 * The fully qualified name selects JobPostingRepositoryImpl from the com.lantadex career
	 * repository package without an import.
	 */
	@Provides
	fun provideJobPostingSearchRepository(
		dataSource: JobPostingRemoteSource
	): JobPostingRepository {
		return com.lantadex.data.repository.career.JobPostingRepositoryImpl(dataSource)
	}

	@Provides
	fun provideCertificationRepository(
		dataSource: CertificationRemoteSource
	): PcLoginCodeRepository {
		return CertificationRepository(dataSource)
	}

	/**
	 * Here ActivityLogApi, despite its name, is the RenewalRepositoryImpl built in
	 * DataSourceModule from RenewalService and RenewalResponseMapper, now wrapped as
	 * LogRepository.
	 */
	@Provides
	fun provideRenewalRepository(
		dataSource: ActivityLogApi
	): LogRepository {
		return LogRepositoryImpl(dataSource)
	}
}

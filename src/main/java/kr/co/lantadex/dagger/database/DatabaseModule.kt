/*
 * Provides the job-posting database, built from the context returned by
 * BaseApplication.getContext(), and the KeywordDao taken from it. Dagger runs
 * provideJobPostingDatabase first whenever KeywordDao is needed.
 */
package kr.co.lantadex.dagger.database

import com.lantadex.data.local.dao.KeywordDao
import com.lantadex.data.local.database.JobPostingDatabase
import dagger.Module
import dagger.Provides
import kr.co.lantadex.ui.base.BaseApplication

@Module
class DatabaseModule {

	@Provides
	fun provideJobPostingDatabase(): JobPostingDatabase {
		return JobPostingDatabase.getJobPostingDatabase(
			BaseApplication.getContext()
		)
	}

	@Provides
	fun provideJobPostingKeywordDao(
		database: JobPostingDatabase
	): KeywordDao {
		return database.jobPostingKeywordDao()
	}

}

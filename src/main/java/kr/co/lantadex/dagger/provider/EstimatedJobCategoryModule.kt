/*
 * Binds JobCategoryRepository to JobCategoryRepositoryImpl over the injected
 * EstimatedJobCategoryApi. Dagger keys the binding by the JobCategoryRepository return type and
 * builds a new instance for each injection.
 */
package kr.co.lantadex.dagger.provider

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.helper.JobCategoryRepository
import kr.co.lantadex.data.helper.JobCategoryRepositoryImpl
import kr.co.lantadex.data.retrofit.service.EstimatedJobCategoryApi

@Module
class EstimatedJobCategoryModule {
    @Provides
    fun provideEstimatedJobCategoryHelper(estimatedJobCategoryAPI: EstimatedJobCategoryApi): JobCategoryRepository {
        return JobCategoryRepositoryImpl(estimatedJobCategoryAPI)
    }
}

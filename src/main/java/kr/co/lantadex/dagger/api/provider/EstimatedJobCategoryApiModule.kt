/*
 * Binds EstimatedJobCategoryApi through MainApiFactory. It is a different type from the
 * EstimatedJobCategoryService in CareerGuideApiModule, so both bindings can exist together.
 */
package kr.co.lantadex.dagger.api.provider

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.retrofit.factory.MainApiFactory
import kr.co.lantadex.data.retrofit.service.EstimatedJobCategoryApi

@Module
class EstimatedJobCategoryApiModule {
    @Provides
    fun provideEstimatedJobCategoryApi(): EstimatedJobCategoryApi {
        return MainApiFactory.getInstance(EstimatedJobCategoryApi::class.java)
    }
}

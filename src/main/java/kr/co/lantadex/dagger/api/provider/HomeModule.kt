/*
 * Builds the home widget service through HomeApiFactory and wraps it in HomeRepositoryImpl, so
 * Dagger resolves provideHomeApi first whenever HomeRepository is injected.
 */
package kr.co.lantadex.dagger.api.provider

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.repository.home.HomeRepository
import kr.co.lantadex.data.repository.home.HomeRepositoryImpl
import kr.co.lantadex.data.retrofit.factory.HomeApiFactory
import kr.co.lantadex.data.retrofit.home.HomeWidgetService

@Module
class HomeModule {

    @Provides
    fun provideHomeApi(): HomeWidgetService {
        return HomeApiFactory.getInstance(HomeWidgetService::class.java)
    }

    /**
     * Neither method is scoped, so each HomeRepository injection gets a new HomeRepositoryImpl
     * around a newly requested service.
     */
    @Provides
    fun provideHomeRepository(homeApi: HomeWidgetService): HomeRepository {
        return HomeRepositoryImpl(homeApi)
    }
}

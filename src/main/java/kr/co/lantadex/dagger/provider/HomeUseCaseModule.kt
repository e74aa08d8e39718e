/*
 * Creates the three home use cases, each from the same two inputs, HomeRepository and
 * SchedulerProvider, which the component must already bind.
 */
package kr.co.lantadex.dagger.provider

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.repository.home.HomeRepository
import kr.co.lantadex.domain.usecase.home.GetHomeUseCase
import kr.co.lantadex.domain.usecase.home.GetHomeWidgetsUseCase
import kr.co.lantadex.domain.usecase.home.HomeAvailabilityChecker
import kr.co.lantadex.domain.usecase.home.HomeFetcher
import kr.co.lantadex.domain.usecase.home.HomeWidgetsLoader
import kr.co.lantadex.domain.usecase.home.IsHomeAvailableUseCase
import kr.co.lantadex.util.scheduler.SchedulerProvider

@Module
class HomeUseCaseModule {
    /**
     * Because the providers are unscoped, the three use cases are separate objects even when
     * Dagger hands them the same HomeRepository instance.
     */
    @Provides
    fun provideGetHomeItemUseCase(homeRepository: HomeRepository, scheduler: SchedulerProvider): GetHomeUseCase {
        return HomeFetcher(
            homeRepository,
            scheduler
        )
    }

    @Provides
    fun provideGetHomeWidgetUseCase(homeRepository: HomeRepository, scheduler: SchedulerProvider): GetHomeWidgetsUseCase {
        return HomeWidgetsLoader(
            homeRepository,
            scheduler
        )
    }

    /**
     * IsHomeAvailableUseCase is bound to HomeAvailabilityChecker; swapping its implementation
     * means changing only this return statement.
     */
    @Provides
    fun provideCheckHomeUsableUseCase(homeRepository: HomeRepository, scheduler: SchedulerProvider): IsHomeAvailableUseCase {
        return HomeAvailabilityChecker(
            homeRepository,
            scheduler
        )
    }
}

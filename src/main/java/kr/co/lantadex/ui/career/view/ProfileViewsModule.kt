/*
 * Dagger module for the profile views screen. It exposes the injected fragment as the presenter's
 * view and builds InduceButtonUseCaseImpl from the injected resources, options source and
 * scheduler.
 */
package kr.co.lantadex.ui.career.view

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.data.downloader.ExpertOptionsSource

@Module
class ProfileViewsModule {

    /**
     * The cast throws ClassCastException if the InjectionFragment does not implement
     * CareerProfileView.
     */
    @Provides
    fun provideView(
        fragment: InjectionFragment
    ): CareerProfileViewPresenter.CareerProfileView = fragment as CareerProfileViewPresenter.CareerProfileView

    @Provides
    fun provideGetProfileViewsInduceButtonUseCase(
        resources: ResourceProvider,
        expertDownloadInteractor: ExpertOptionsSource,
        scheduler: SchedulerProvider,
    ): InduceButtonUseCase = InduceButtonUseCaseImpl(
        resources = resources,
        expertDownloadInteractor = expertDownloadInteractor,
        scheduler = scheduler
    )
}

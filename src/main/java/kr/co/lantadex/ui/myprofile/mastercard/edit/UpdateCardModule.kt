/*
 * Tells Dagger how to build the CompanyCardUpdater that the card information presenter uses. It is
 * a CompanyCardUpdaterImpl built from a ResourceProvider, SchedulerProvider, CardHelper and
 * ExpertOptionsSource. The binding has no scope, so each request gets a new instance.
 */
package kr.co.lantadex.ui.myprofile.mastercard.edit

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider

@Module
class UpdateCardModule {
    @Provides
    fun provideUpdateCardInteractor(
        resourceManager: ResourceProvider,
        schedulerProvider: SchedulerProvider,
        cardHelper: CardHelper,
        expertDownloadInteractor: ExpertOptionsSource
    ): CompanyCardUpdater {
        return CompanyCardUpdaterImpl(
            resourceManager,
            schedulerProvider,
            cardHelper,
            expertDownloadInteractor
        )
    }
}

/*
 * Tells Dagger how to build the contact edit screen's collaborators. It provides a
 * ContactCardUpdater as ContactCardUpdaterImpl, built from resources, schedulers, the card helper
 * and the expert options source. It also provides a CertificateDataInteractor as
 * ContactVerifierImpl, built from the phone and e-mail auth helpers.
 */
package kr.co.lantadex.ui.myprofile.mastercard.edit

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.data.helper.user.EmailAuthHelper
import kr.co.lantadex.data.helper.user.PhoneAuthHelper
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider

@Module
class ContactEditModule {
    /**
     * The method has no scope annotation, so Dagger builds a new updater for each request.
     */
    @Provides
    fun provideUpdateContactInteractor(
        resourceManager: ResourceProvider,
        schedulerProvider: SchedulerProvider,
        cardHelper: CardHelper,
        expertDownloadInteractor: ExpertOptionsSource
    ): ContactCardUpdater {
        return ContactCardUpdaterImpl(
            resourceManager,
            schedulerProvider,
            cardHelper,
            expertDownloadInteractor
        )
    }

    @Provides
    fun provideCertificateDataInteractor(
        phoneHelper: PhoneAuthHelper,
        emailHelper: EmailAuthHelper
    ): CertificateDataInteractor {
        return ContactVerifierImpl(phoneHelper, emailHelper)
    }
}

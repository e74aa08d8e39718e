/*
 * Dagger module for the job offer list fragment, supplying its view contract from the injected
 * fragment and the guide contents from remote config.
 */
package kr.co.lantadex.ui.career.offer

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigJobOfferGuideContents
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.career.offer.list.JobOfferPresenter

@Module
class JobOfferModule {

    // The injected fragment implements the view contract
    @Provides
    fun provideView(fragment: InjectionFragment): JobOfferPresenter.JobOfferView {
        return fragment as JobOfferPresenter.JobOfferView
    }

    @Provides
    fun provideJobOfferGuideContentConfig(): RemoteConfigJobOfferGuideContents {
        // The type and key match JobOfferGuideModule, so changing either here without changing it
        // there splits the two screens' contents.
        return RemoteConfigManager.getConfigByType(
            RemoteConfigJobOfferGuideContents::class.java,
            "jobOfferGuideContents"
        )
    }
}

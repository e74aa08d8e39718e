/*
 * Dagger module for the reward completed fragment, supplying its view contract from the injected
 * fragment and an analytics logger.
 */
package kr.co.lantadex.ui.career.offer

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.ui.career.offer.reward.completed.JobOfferRewardCompletedPresenter.JobOfferRewardCompletedView

@Module
class RewardCompletedModule {

    // The injected fragment implements the view contract
    @Provides
    fun provideView(fragment: InjectionFragment): JobOfferRewardCompletedView {
        return fragment as JobOfferRewardCompletedView
    }

    @Provides
    fun provideLogger(): Logger {
        // A new PayloadLogger is built for each injection, using the same name as the other reward
        // modules.
        return PayloadLogger("crJobOfferCompensation")
    }
}

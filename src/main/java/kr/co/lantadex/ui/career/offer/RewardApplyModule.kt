/*
 * Dagger module for the reward apply fragment, supplying its view contract from the injected
 * fragment and an analytics logger.
 */
package kr.co.lantadex.ui.career.offer

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.ui.career.offer.reward.apply.JobOfferRewardApplyPresenter.RewardApplyView

@Module
class RewardApplyModule {

    // The injected fragment implements the view contract
    @Provides
    fun provideView(fragment: InjectionFragment): RewardApplyView {
        return fragment as RewardApplyView
    }

    @Provides
    fun provideLogger(): Logger {
        // The name "crJobOfferCompensation" matches RewardModule and RewardCompletedModule, so all
        // three reward screens share one logger name.
        return PayloadLogger("crJobOfferCompensation")
    }
}

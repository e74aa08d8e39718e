/*
 * Dagger module for the reward activity, supplying its view contract from the injected activity
 * and an analytics logger.
 */
package kr.co.lantadex.ui.career.offer

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.ui.career.offer.reward.JobOfferRewardPresenter.RewardView

@Module
class RewardModule {

    // The injected activity implements the view contract
    @Provides
    fun provideView(activity: InjectionActivity): RewardView {
        return activity as RewardView
    }

    @Provides
    fun provideLogger(): Logger {
        // The logger name is shared with the apply and completed reward modules.
        return PayloadLogger("crJobOfferCompensation")
    }
}

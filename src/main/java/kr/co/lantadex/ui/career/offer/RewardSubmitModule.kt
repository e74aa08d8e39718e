/*
 * Dagger module that binds the reward submit view to the injected fragment.
 */
package kr.co.lantadex.ui.career.offer

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.ui.career.offer.reward.submit.JobOfferRewardSubmitPresenter.JobOfferRewardSubmitView

@Module
class RewardSubmitModule {

    // The injected fragment implements the view contract
    @Provides
    fun provideView(fragment: InjectionFragment): JobOfferRewardSubmitView {
        // A fragment that does not implement the view interface fails here with
        // ClassCastException.
        return fragment as JobOfferRewardSubmitView
    }
}

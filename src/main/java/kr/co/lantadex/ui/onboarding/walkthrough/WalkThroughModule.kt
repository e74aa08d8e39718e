/*
 * A Dagger module whose unscoped provider builds a new introPage-category CampaignLogger as the
 * walkthrough Logger.
 */
package kr.co.lantadex.ui.onboarding.walkthrough

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.analytics.CampaignLogger
import kr.co.lantadex.data.analytics.Logger

@Module
class WalkThroughModule {

    @Provides
    fun provideLogger(): Logger {
        return CampaignLogger(
            category = "introPage"
        )
    }
}

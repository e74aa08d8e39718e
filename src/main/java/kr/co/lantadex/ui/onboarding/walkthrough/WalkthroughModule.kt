/*
 * Supplies a Logger fixed to the "signUpTerms" campaign to any graph installing this module.
 */
package kr.co.lantadex.ui.onboarding.walkthrough

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.analytics.CampaignLogger
import kr.co.lantadex.data.analytics.Logger

@Module
class WalkthroughModule {
  @Provides fun providerLogger(): Logger {
    return CampaignLogger("signUpTerms")
  }
}

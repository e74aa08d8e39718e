/*
 * Supplies the Logger for the account list screen, tagged with a fixed screen name.
 */
package kr.co.lantadex.ui.onboarding.find.account

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.analytics.PayloadLogger

@Module
class AccountModule {

    @Provides
    fun provideLogger(): Logger {
        return PayloadLogger("loginAccountList")
    }
}

/*
 * Provides this screen's Logger: a new PayloadLogger built with the same label that
 * logMyAccountClick passes to AnalyticsLogger.
 */
package kr.co.lantadex.ui.onboarding.signup.accounts

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.analytics.PayloadLogger

@Module
class AccountListModule {

    @Provides
    fun provideLogger(): Logger {
        return PayloadLogger("signUpAccountList")
    }
}

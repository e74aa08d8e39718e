/*
 * Builds the analytics Logger for the signup-method screen as a CampaignLogger with the client
 * category and a SignupTypePayload carrying isExist.
 */
package kr.co.lantadex.ui.onboarding.signup.method

import kr.co.lantadex.data.analytics.CampaignLogger
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.ui.onboarding.signup.SignupTypePayload

class SignupLoggerModule{

    fun provideLogger(clientCategory: String, isExist: Boolean): Logger = CampaignLogger(clientCategory, SignupTypePayload(isExist))
}

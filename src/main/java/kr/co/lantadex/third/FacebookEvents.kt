/*
 * Reports sign-up, login and progress milestones to the Facebook App Events logger, one method per
 * milestone. Each call builds a fresh logger on the application context from
 * BaseApplication.get(), so no logger is kept between calls. Only the registration and sign-in
 * events carry a parameter, which is the provider string.
 */
package kr.co.lantadex.third

import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import kr.co.lantadex.ui.base.BaseApplication

object FacebookEvents {

    fun logRegistration(provider: String) {
        val logger = AppEventsLogger.newLogger(BaseApplication.get())
        // The provider is stored exactly as passed, with no check for empty text.
        val params = Bundle().apply { putString("fb_registration_method", provider) }
        logger.logEvent("fb_mobile_complete_registration", params)
    }

    fun logSignIn(provider: String) {
        val logger = AppEventsLogger.newLogger(BaseApplication.get())
        val params = Bundle().apply { putString("login_method", provider) }
        logger.logEvent("login", params)
    }

    fun logProfileRegister() {
        val logger = AppEventsLogger.newLogger(BaseApplication.get())
        logger.logEvent("fb_mobile_content_view")
    }

    fun logAuthenticated() {
        val logger = AppEventsLogger.newLogger(BaseApplication.get())
        logger.logEvent("fb_mobile_achievement_unlocked")
    }

    fun logActivation() {
        val logger = AppEventsLogger.newLogger(BaseApplication.get())
        logger.logEvent("StartTrial")
    }

    fun logJobSeekingStatusPublic() {
        val logger = AppEventsLogger.newLogger(BaseApplication.get())
        logger.logEvent("SubmitApplication")
    }

}

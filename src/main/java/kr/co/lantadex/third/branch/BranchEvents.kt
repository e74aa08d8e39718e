/*
 * Logs Branch events against the application context: standard login and registration events, plus
 * named custom events. trackFirstRequest alone has conditions, reading session, card-store and
 * stack state before logging.
 */
package kr.co.lantadex.third.branch

import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import java.util.Date
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.data.store.cache.RequestCardStore
import kr.co.lantadex.ui.base.BaseApplication

object BranchEvents {

    /**
     * BRANCH SDK STANDAR EVENT
     */
    @JvmStatic
    fun trackLogin() {
        BranchEvent(BRANCH_STANDARD_EVENT.LOGIN).logEvent(BaseApplication.get())
    }

    @JvmStatic
    fun trackRegistration() {
        BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION).logEvent(BaseApplication.get())
    }

    /**
     * CUSTOM EVENT
     */
    @JvmStatic
    fun trackFirstRequest() {
        // Proceeds only if the event was never sent and neither a request card nor a stack service
        // exists yet.
        if (!SessionPreferences.FIRST_REQUEST_LOG_SENT()
            && !RequestCardStore.get().exist()
            && !StackService.exist()
        ) {
            // USER_CREATED_AT is taken as epoch milliseconds plus 86,400,000 ms (one day); a user
            // created 25 hours ago returns without logging.
            val validDate = SessionPreferences.USER_CREATED_AT() + (1000L * 60 * 60 * 24)
            if (Date(validDate).before(Date())) {
                return
            }
            // The flag is saved before logging, so later calls stop at the first check.
            SessionPreferences.FIRST_REQUEST_LOG_SENT(true)
            BranchEvent("first_request").logEvent(BaseApplication.get())
        }
    }

    @JvmStatic
    fun trackGatheringCreate() {
        BranchEvent("gathering_create").logEvent(BaseApplication.get())
    }

    @JvmStatic
    fun trackGatheringInvite() {
        BranchEvent("gathering_invite").logEvent(BaseApplication.get())
    }

    fun trackProfileRegister() {
        BranchEvent("profile_register").logEvent(BaseApplication.get())
    }

    fun trackJobSeekingStatusPublic() {
        BranchEvent("register_profile_for_ads").logEvent(BaseApplication.get())
    }

}

/*
 * Lists the dashboard tabs in page order, each with its title string.
 */
package kr.co.lantadex.ui.career.dashboard

import androidx.annotation.StringRes
import kr.co.lantadex.R

enum class CareerDashBoardTab(@StringRes val title : Int) {
    JOB_OFFERS(R.string.job_offer_received_offer),
    MESSAGES(R.string.job_offer_message_title),
    JOB_APPLICATION(R.string.job_application_status),
    PROFILE_VIEWS(R.string.expert_profile_weekly_view);

    companion object {
        /**
         * Returns null when no tab has that ordinal, for example -1 or 4.
         */
        fun from(ordinal : Int) : CareerDashBoardTab? {
            return values().find { it.ordinal == ordinal }
        }
    }
}

/*
 * Opens the job offer navigation screen for both job offer actions. It passes the offer id, and
 * only for "job_offer_messages" it adds a navigation extra naming the message target.
 */
package kr.co.lantadex.util.intent.noti

import android.content.Context
import android.content.Intent
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.data.entity.noti.Noti
import kr.co.lantadex.ui.career.offer.JobOfferNavigationActivity

class JobOfferNotiIntentHandler : NotiIntentHandler {

    /**
     * Overwritten with each handled notification's category. The single instance held by the
     * router keeps the latest value between calls.
     */
    private var category: String? = null

    private val supportedActions: List<String> = listOf("job_offer_detail", "job_offer_messages")

    override fun getActions(): List<String> {
        return supportedActions
    }

    override fun toIntent(context: Context, noti: Noti, fromNotification: Boolean): Intent {
        category = noti.category
        val intent = Intent(context, JobOfferNavigationActivity::class.java)
            .putExtra(JobOffer.JOB_OFFER_ID_INTENT_KEY, noti.args?.jobOfferId)

        if (noti.action == "job_offer_messages") {
            intent.putExtra("JOB_OFFER_NAVIGATION_KEY", "JOB_OFFER_NAVIGATION_MESSAGE")
        }

        return intent
    }
}

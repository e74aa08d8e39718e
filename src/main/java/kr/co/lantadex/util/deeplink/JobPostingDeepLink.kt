/*
 * Builds a job posting detail intent from a numeric posting id in the first path segment and marks
 * it to show the career main tab. The campaign and channel query values go to
 * JobPostingDetailIntentBuilder, while entry and entry_inapp become parcelable arguments. Unlike
 * most links here, it does not require login.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import kr.co.lantadex.ui.career.jobposting.JobPostingDetailIntentBuilder
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.util.intent.EntryArgument
import kr.co.lantadex.util.intent.EntryInAppArgument
import kr.co.lantadex.util.intent.IntentArgument
import kr.co.lantadex.util.intent.MainTabArgument

class JobPostingDeepLink : DeepLink {

    override val host: DeepLinkHost = DeepLinkHost.JOBPOSTING

    override val isLoginRequired: Boolean = false

    override fun toIntent(context: Context, uri: Uri): Intent? {
        val entry: String? = uri.getQueryParameter("entry")
        val entryInApp = uri.getQueryParameter("entry_inapp")
        val campaign: String? = uri.getQueryParameter("campaign")
        val channel: String? = uri.getQueryParameter("channel")

        // A non-numeric or out-of-range id gives null: toIntOrNull turns 12a or 99999999999 into
        // null, while 42 opens posting 42.
        return uri.pathSegments.getOrNull(0)
            ?.toIntOrNull()
            ?.let { jobPostingId ->
                JobPostingDetailIntentBuilder(jobPostingId)
                    .setChannelValue(channel)
                    .setCampaign(campaign)
                    .build(context)
                    .apply {
                        // These extras are set after build, so each one replaces any extra of the
                        // same key that the builder put.
                        val mainTabArgument: IntentArgument = MainTabArgument(MainTab.CAREER)
                        putExtra(mainTabArgument.key, mainTabArgument as Parcelable)
                        val entryArgument: IntentArgument = EntryArgument(entry)
                        putExtra(entryArgument.key, entryArgument as Parcelable)
                        val entryInAppArgument: IntentArgument = EntryInAppArgument(entryInApp)
                        putExtra(entryInAppArgument.key, entryInAppArgument as Parcelable)
                    }
            }
    }
}

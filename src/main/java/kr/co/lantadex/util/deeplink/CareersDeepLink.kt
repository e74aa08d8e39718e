/*
 * Turns a careers deep-link URI into an Intent for the matching screen. toIntent handles a URI
 * with no path itself: it opens MainActivity on the career tab and stores a PointAction in
 * ArgumentStore. Any other path goes to buildCareersIntent, which dispatches on the first path
 * segment. Every non-null Intent from that builder then gets the entry and entry_inapp query
 * values attached as EntryArgument and EntryInAppArgument extras. Unknown or malformed paths yield
 * null, so callers must be ready for no navigation.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lantadex.domain.entity.career.JobApplicationStatus
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.data.entity.career.JobPostingOrder
import kr.co.lantadex.data.entity.career.JobPostingStatus
import kr.co.lantadex.ui.career.bookmark.BookmarkListActivity
import kr.co.lantadex.ui.career.dashboard.CareerDashBoardTab
import kr.co.lantadex.ui.career.offer.JobOfferNavigationActivity
import kr.co.lantadex.ui.career.offer.guide.JobOfferGuideNavigationActivity
import kr.co.lantadex.ui.career.offer.reward.JobOfferRewardActivity
import kr.co.lantadex.ui.career.request.FillRequestNavigationActivity
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.expert.navigation.CareerDashboardNavigationActivity
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.main.action.PointAction
import kr.co.lantadex.util.intent.EntryArgument
import kr.co.lantadex.util.intent.EntryInAppArgument
import kr.co.lantadex.util.intent.MainTabArgument

/**
 * Login is flagged as required for every careers path, including the bare host.
 */
class CareersDeepLink : DeepLink {
    override val host: DeepLinkHost = DeepLinkHost.CAREERS
    override val isLoginRequired: Boolean = true

    override fun toIntent(context: Context, uri: Uri): Intent? {
        // Either value may be null. They are read once here so both the bare-host branch and the
        // path branch pass on the same values.
        val entry = uri.getQueryParameter("entry")
        val entryInApp = uri.getQueryParameter("entry_inapp")

        // This is the only branch that sets task flags: it clears the existing task and starts
        // MainActivity in a new one. It also carries the entry values inside PointAction rather
        // than as Entry extras.
        if (uri.pathSegments.isEmpty()) {
            val mainArgument = PointAction(entry, entryInApp)

            // The extra holds whatever ArgumentStore.put returns, not the PointAction object
            // itself.
            return Intent(context, MainActivity::class.java)
                .putExtra("TAB_KEY", MainTab.CAREER.name)
                .putExtra("MAIN_ARGUMENT_KEY", ArgumentStore.put(mainArgument))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        // buildCareersIntent reads pathSegments[0], so it must run only after the empty check
        // above. A null result returns here before any extras are added.
        val intent = buildCareersIntent(context, uri) ?: return null
        val entryArgument = EntryArgument(entry)
        intent.putExtra(entryArgument.key, entryArgument)
        val entryInAppArgument = EntryInAppArgument(entryInApp)
        intent.putExtra(entryInAppArgument.key, entryInAppArgument)

        return intent
    }

    /**
     * Each branch tags its intent with a MainTabArgument: MY_PROFILE for every branch except
     * saved_list, which uses CAREER. A first segment that is not listed returns null.
     */
    private fun buildCareersIntent(context: Context, uri: Uri): Intent? {
        return when (uri.pathSegments[0]) {
            // offers
            "offers" -> {
                // offers alone opens the dashboard on the JOB_OFFERS tab. A second segment selects
                // messages, the guide, or a numeric offer id.
                if (uri.pathSegments.size == 1) {
                    val mainTabArgument = MainTabArgument(MainTab.MY_PROFILE)
                    CareerDashboardNavigationActivity.newIntent(context, CareerDashBoardTab.JOB_OFFERS)
                        .putExtra(mainTabArgument.key, mainTabArgument)
                } else {
                    val segment1 = uri.pathSegments[1]

                    if (segment1 == "messages") {
                        val mainTabArgument = MainTabArgument(MainTab.MY_PROFILE)
                        CareerDashboardNavigationActivity.newIntent(context, CareerDashBoardTab.MESSAGES)
                            .putExtra(mainTabArgument.key, mainTabArgument)
                    } else if (segment1 == "job_offer_guide") {
                        val mainTabArgument = MainTabArgument(MainTab.MY_PROFILE)
                        JobOfferGuideNavigationActivity.newIntent(context)
                            .putExtra(mainTabArgument.key, mainTabArgument)
                    } else {
                        // Any other second segment must parse as a Long. For example, offers/123
                        // gives id 123, while offers/abc makes toIntent return null.
                        val jobOfferId = segment1.toLongOrNull() ?: return null
                        val mainTabArgument = MainTabArgument(MainTab.MY_PROFILE)

                        Intent(context, JobOfferNavigationActivity::class.java)
                            .putExtra(JobOffer.JOB_OFFER_ID_INTENT_KEY, jobOfferId)
                            .apply {
                                // A third segment of messages, as in offers/123/messages, adds
                                // JOB_OFFER_NAVIGATION_MESSAGE under JOB_OFFER_NAVIGATION_KEY. Any
                                // other third segment is ignored.
                                if (uri.pathSegments.getOrNull(2) == "messages") {
                                    putExtra("JOB_OFFER_NAVIGATION_KEY", "JOB_OFFER_NAVIGATION_MESSAGE")
                                }
                            }
                            .putExtra(mainTabArgument.key, mainTabArgument)
                    }
                }
            }
            // profile_views
            "profile_views" -> if (uri.pathSegments.size == 1) {
                // Only the exact path profile_views matches. Any further segment falls through to
                // the null branch.
                val mainTabArgument = MainTabArgument(MainTab.MY_PROFILE)
                CareerDashboardNavigationActivity.newIntent(context, CareerDashBoardTab.PROFILE_VIEWS)
                    .putExtra(mainTabArgument.key, mainTabArgument)
            } else {
                null
            }
            // compensation?job_offer_id=
            "compensation" -> {
                // A missing or non-numeric job_offer_id passes null to JobOfferRewardActivity
                // instead of aborting, unlike the offers and fill_requests branches.
                val jobOfferId = uri.getQueryParameter("job_offer_id")?.toLongOrNull()
                val mainTabArgument = MainTabArgument(MainTab.MY_PROFILE)

                JobOfferRewardActivity.newIntent(context, jobOfferId, "link")
                    .putExtra(mainTabArgument.key, mainTabArgument)
            }
            // application_histories?status=&campaign=
            "application_histories" -> {
                val campaign = uri.getQueryParameter("campaign")
                val status = uri.getQueryParameter("status")

                val tabType = CareerDashBoardTab.JOB_APPLICATION
                // Enum names are lowercased before comparison, but the query value is compared as
                // given. So a constant named FOO matches status=foo but not status=FOO. A missing
                // or unknown status gives null.
                val applicationStatus = JobApplicationStatus.values().firstOrNull { it.name.lowercase() == status }
                val mainTabArgument = MainTabArgument(MainTab.MY_PROFILE)

                CareerDashboardNavigationActivity.newIntent(context, tabType, campaign, applicationStatus)
                    .putExtra(mainTabArgument.key, mainTabArgument)
            }
            // fill_requests/{requestId}
            "fill_requests" -> {
                // Requires a numeric second segment, e.g. fill_requests/42. A missing or
                // non-numeric id makes toIntent return null.
                val requestId = uri.pathSegments.getOrNull(1)?.toLongOrNull() ?: return null
                val mainTabArgument = MainTabArgument(MainTab.MY_PROFILE)

                FillRequestNavigationActivity.newIntent(context, requestId)
                    .putExtra(mainTabArgument.key, mainTabArgument)
            }
            // 북마크 리스트(저장한글)
            "saved_list" -> {
                val campaign = uri.getQueryParameter("campaign")
                val status = uri.getQueryParameter("status")
                val order = uri.getQueryParameter("order")

                // Null or unrecognised status and order strings go to the from factories
                // unchanged, and those factories decide what they map to.
                val jobPostingStatus = JobPostingStatus.from(status)
                val jobPostingOrder = JobPostingOrder.from(order)
                val mainTabArgument = MainTabArgument(MainTab.CAREER)

                BookmarkListActivity.newIntent(
                    context,
                    status = jobPostingStatus,
                    order = jobPostingOrder,
                    campaign = campaign
                )
                    .putExtra(mainTabArgument.key, mainTabArgument)
            }
            else -> return null
        }
    }
}

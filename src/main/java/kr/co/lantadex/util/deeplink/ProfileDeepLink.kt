/*
 * Turns a profile deep-link URI into an Intent for a profile or expert screen. An empty path opens
 * MainActivity on the MY_PROFILE tab with a PointAction in ArgumentStore; unlike the careers
 * handler, it sets no task flags. Any other path is dispatched on its first segment to the private
 * builders. Every non-null result then gets a MY_PROFILE MainTabArgument plus the entry and
 * entry_inapp arguments. The induce and add_career_from_cards builders can cancel navigation
 * through the show-again arguments from ShowAgainUriParser.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.expert.navigation.ExpertEnhancementNavigationActivity
import kr.co.lantadex.ui.expert.navigation.ExpertInduceNavigationActivity
import kr.co.lantadex.ui.expert.navigation.ExpertJobSeekingStatusChangeInducementNavigationActivity
import kr.co.lantadex.ui.expert.navigation.ExpertMasterNavigationActivity
import kr.co.lantadex.ui.expert.navigation.ExpertMasterRegisterNavigationActivity
import kr.co.lantadex.ui.expert.navigation.ExpertNavigationActivity
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerNavigationActivity
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.main.action.PointAction
import kr.co.lantadex.util.intent.EntryArgument
import kr.co.lantadex.util.intent.EntryInAppArgument
import kr.co.lantadex.util.intent.MainTabArgument

class ProfileDeepLink : DeepLink {
    override val host: DeepLinkHost = DeepLinkHost.PROFILE
    override val isLoginRequired: Boolean = true

    override fun toIntent(context: Context, uri: Uri): Intent? {
        val entry = uri.getQueryParameter("entry")
        val entryInApp = uri.getQueryParameter("entry_inapp")

        // The bare-host case passes the entry values through PointAction and returns early, so the
        // Entry extras below are never added to it.
        if (uri.pathSegments.isEmpty()) {
            val mainArgument = PointAction(entry, entryInApp)

            return Intent(context, MainActivity::class.java)
                .putExtra("TAB_KEY", MainTab.MY_PROFILE.name)
                .putExtra("MAIN_ARGUMENT_KEY", ArgumentStore.put(mainArgument))
        }

        // Under me, an unknown or missing second segment still opens ExpertNavigationActivity
        // rather than failing. Null from buildInduceIntent or buildSearchCareerIntent is caught by
        // the elvis at the end, so no extras are added.
        val intent = when (uri.pathSegments[0]) {
            // me
            "me" -> when (uri.pathSegments.getOrNull(1)) {
                // walkthrough
                "walkthrough" -> buildEnhancementIntent(context)
                // induce_job_seeking_status
                "induce_job_seeking_status" -> buildJobSeekingStatusIntent(context, uri.getQueryParameter("external_user_id"))
                // induce
                "induce" -> buildInduceIntent(context, uri)
                else -> Intent(context, ExpertNavigationActivity::class.java)
            }
            // edit
            "edit" -> {
                buildExpertNavigationIntent(context, uri)
            }
            // add_career_from_cards
            "add_career_from_cards" -> buildSearchCareerIntent(context, uri)
            // master/me, otherwise master registration
            "master" -> {
                // Only master/me opens the master screen. master alone, or with any other second
                // segment, opens registration.
                if (uri.pathSegments.getOrNull(1) == "me") Intent(context, ExpertMasterNavigationActivity::class.java)
                else Intent(context, ExpertMasterRegisterNavigationActivity::class.java)
            }
            else -> return null
        } ?: return null

        val mainTabArgument = MainTabArgument(MainTab.MY_PROFILE)
        intent.putExtra(mainTabArgument.key, mainTabArgument)
        val entryArgument = EntryArgument(entry)
        intent.putExtra(entryArgument.key, entryArgument)
        val entryInAppArgument = EntryInAppArgument(entryInApp)
        intent.putExtra(entryInAppArgument.key, entryInAppArgument)

        return intent
    }

    // walkthrough
    private fun buildEnhancementIntent(context: Context): Intent {
        return ExpertEnhancementNavigationActivity.newIntent(context)
    }

    // induce_job_seeking_status
    private fun buildJobSeekingStatusIntent(context: Context, externalId: String?): Intent {
        return ExpertJobSeekingStatusChangeInducementNavigationActivity.newIntent(context, externalId)
    }

    // "induce"
    private fun buildInduceIntent(context: Context, uri: Uri): Intent? {
        // showAgain defaults to false when absent. Android's getBooleanQueryParameter treats false
        // and 0 as false and any other present value as true.
        val showAgain = uri.getBooleanQueryParameter("showAgain", false)

        return Intent(context, ExpertInduceNavigationActivity::class.java).apply {
            if (showAgain) {
                val showAgainArgument = uri.toInduceShowAgainArgument()

                if (showAgainArgument.canShow()) {
                    putExtra("SHOW_AGAIN_KEY", showAgainArgument)
                } else {
                    // This return exits buildInduceIntent itself from inside apply and discards
                    // the partly built Intent. So a show-again argument whose canShow is false
                    // cancels the whole deep link.
                    return null
                }
            }
        }
    }

    // "edit"
    private fun buildExpertNavigationIntent(context: Context, uri: Uri): Intent {
        return Intent(context, ExpertNavigationActivity::class.java).apply {
            // Only the second segment is forwarded, e.g. edit/x sends x. Plain edit opens the
            // screen without the extra, and later segments are dropped.
            if (uri.pathSegments.size > 1) putExtra("EXPERT_NAVIGATION_PATH_KEY", uri.pathSegments[1])
        }
    }

    // "add_career_from_cards"
    private fun buildSearchCareerIntent(context: Context, uri: Uri): Intent? {
        val showAgain = uri.getBooleanQueryParameter("showAgain", false)

        return Intent(context, ExpertSearchCareerNavigationActivity::class.java).apply {
            if (showAgain) {
                val showAgainArgument = uri.toEditShowAgainArgument()

                if (showAgainArgument.canShow()) {
                    putExtra("SHOW_AGAIN_KEY", showAgainArgument)
                } else {
                    // Same non-local return as in buildInduceIntent, but built from the edit
                    // variant of the show-again argument.
                    return null
                }
            }
        }
    }
}

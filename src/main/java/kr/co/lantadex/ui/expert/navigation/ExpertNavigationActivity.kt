/*
 * Opens the user's own expert profile at a requested path. onCreate handles the entry arguments,
 * hides the view and loads the profile from ExpertProfileStore on the IO thread. If the result is
 * null, the create-profile screen is started. If the user is already on the my-profile tab and the
 * path is known, the request is passed through MyProfilePathHolder; otherwise MyProfileActivity is
 * started. A load error instead switches the tab stores to the card book. Every outcome restores
 * the view and finishes this activity.
 */
package kr.co.lantadex.ui.expert.navigation

import android.os.Bundle
import kr.co.lantadex.binding.FrameBinding
import kr.co.lantadex.common.network.MainTabHelper
import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.cardbook.CardBookTab
import kr.co.lantadex.ui.cardbook.CardBookTabState
import kr.co.lantadex.ui.expert.create.ExpertCreateProfileWithNameAndJobCategoriesActivity
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.main.MainTabStore
import kr.co.lantadex.ui.myprofile.MyProfileActivity
import kr.co.lantadex.ui.myprofile.MyProfileNavigationPath
import kr.co.lantadex.ui.myprofile.MyProfilePathHolder
import kr.co.lantadex.ui.myprofile.MyProfileTab
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.intent.ActivityStarter
import rx.functions.Func0

class ExpertNavigationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = FrameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        overridePendingTransition(0, 0)
        // The main-tab argument is only applied for external deep links, and other entries skip
        // this step.
        if (intent.getBooleanExtra("FROM_EXTERNAL_DEEP_LINK", false)) {
            MainTabHelper.handleMainTabArgument(intent)
        }
        MainTabHelper.handleEntryArgument(intent)
        MainTabHelper.handleEntryInAppArgument(intent)

        // A missing extra becomes an empty string, so the later steps always receive a non-null
        // path.
        val path = intent.getStringExtra("EXPERT_NAVIGATION_PATH_KEY") ?: ""
        // The view stays off while the load runs; both the success path and the error path call
        // onView before finishing.
        offView()

        val activity = this

        // Stored in subscriptions, and the success and error lambdas receive the activity and path
        // as explicit arguments.
        subscriptions.add(
            RxThreadUtils.runOnIOThreadObservable(Func0 { initState() })
                .subscribe(
                    { profile -> openProfileOrCreate(activity, path, profile) },
                    { e -> showErrorAndExit(activity, e) }
                )
        )
    }

    /**
     * Runs inside the Func0 on the IO thread; its possibly null result becomes the profile passed
     * to openProfileOrCreate.
     */
    private fun initState() = ExpertProfileStore.me(true)

    private fun openProfileOrCreate(activity: ExpertNavigationActivity, path: String, profile: ExpertProfile?) {
        activity.onView()

        // A null profile means there is nothing to open, so the create screen starts and this
        // activity returns early.
        if (profile == null) {
            ActivityStarter.startActivity(
                activity.context,
                ExpertCreateProfileWithNameAndJobCategoriesActivity.newIntent(activity.context)
            )
            activity.finish()
            return
        }

        val navigationPath = MyProfileNavigationPath.get(path)
        val campaign = activity.intent.getStringExtra("EXPERT_CAMPAIGN_KEY")
        // Both conditions are required. When a recognized path arrives while my-profile is
        // current, the holder carries the path and campaign without a new activity. Otherwise the
        // raw path and campaign, even one get() could not resolve, go to MyProfileActivity.
        if (MainTabStore.isCurrentlyAt(MainTab.MY_PROFILE) && navigationPath != null) {
            MyProfilePathHolder.argument = MyProfilePathHolder.Argument(navigationPath, campaign)
        } else {
            ActivityStarter.startActivity(
                activity.context,
                MyProfileActivity.newIntent(
                    activity.context,
                    MyProfileTab.EXPERT_PROFILE,
                    path = path,
                    campaign = campaign
                )
            )
        }
        activity.finish()
    }

    /**
     * Errors are only printed, and the user lands on the card book's MY_BOOK tab instead of the
     * profile.
     */
    private fun showErrorAndExit(activity: ExpertNavigationActivity, e: Throwable) {
        e.printStackTrace()
        activity.onView()
        CardBookTabState.currentTab = CardBookTab.MY_BOOK
        MainTabStore.currentTab = MainTab.CARD_BOOK
        activity.finish()
    }
}

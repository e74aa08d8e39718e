/*
 * Acts as a routing screen with no content of its own. It processes the main-tab and entry
 * arguments from its intent, hides the view and fetches the expert profile via
 * expertDownloader.me(true) off the main thread. If a profile comes back, it opens
 * JobOfferGuideActivity with no campaign and finishes. A null profile simply finishes. A failed
 * fetch points the main screen at the card book's MY_BOOK tab before finishing. The request is
 * added to the base activity's subscriptions.
 */
package kr.co.lantadex.ui.career.offer.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lantadex.util.add
import kr.co.lantadex.binding.FrameBinding
import kr.co.lantadex.common.network.MainTabHelper.handleEntryArgument
import kr.co.lantadex.common.network.MainTabHelper.handleEntryInAppArgument
import kr.co.lantadex.common.network.MainTabHelper.handleMainTabArgument
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.cardbook.CardBookTab
import kr.co.lantadex.ui.cardbook.CardBookTabState
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.main.setCurrentTab
import kr.co.lantadex.util.intent.ActivityStarter.startActivity
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

class JobOfferGuideNavigationActivity : BaseActivity() {

    companion object {
        fun newIntent(context: Context): Intent =
            Intent(context, JobOfferGuideNavigationActivity::class.java)
    }

    /**
     * Both lateinit fields are read in onCreate, so they must be assigned before it runs.
     */
    lateinit var expertDownloader: ExpertOptionsSource
    lateinit var scheduler: SchedulerProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FrameBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        handleMainTabArgument(intent)
        handleEntryArgument(intent)
        handleEntryInAppArgument(intent)

        // offView and onView bracket the request, and every outcome calls onView before finishing.
        offView()

        Observable.fromCallable { expertDownloader.me(true) }
            .toNetworkObservable(scheduler)
            .subscribe(
                { profile ->
                    onView()

                    if (profile == null) {
                        finish()
                    } else {
                        startActivity(
                            appContext,
                            JobOfferGuideActivity.newIntent(appContext, profile, null)
                        )
                        finish()
                    }
                },
                { throwable ->
                    throwable.printStackTrace()

                    onView()
                    CardBookTabState.currentTab = CardBookTab.MY_BOOK
                    setCurrentTab(MainTab.CARD_BOOK)
                    finish()
                }
            ).add(subscriptions)
    }
}

/*
 * Pass-through activity that fetches the expert profile, then opens
 * ExpertSearchCareerGuideActivity and closes itself. It reads optional main-tab and show-again
 * arguments from the launching intent and forwards them with the profile. The fetch wraps
 * downloader.me(true) and runs through NetworkObservables with the injected scheduler. On error,
 * or when the profile is null, the activity finishes without starting anything.
 */
package kr.co.lantadex.ui.expert.update.search

import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.common.network.MainTabHelper
import kr.co.lantadex.common.network.NetworkObservables
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.expert.common.ShowAgainArgument
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.intent.MainTabArgument
import kr.co.lantadex.util.scheduler.SchedulerProvider

/**
 * 네비게이션 전용 액티비티
 */
class ExpertSearchCareerNavigationActivity : BaseActivity() {

    @Inject
    lateinit var downloader: ExpertOptionsSource

    @Inject
    lateinit var scheduler: SchedulerProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)

        // Passing zero for both animations disables the enter transition, so this short-lived
        // screen does not visibly animate in.
        overridePendingTransition(0, 0)

        MainTabHelper.handleEntryArgument(intent)
        MainTabHelper.handleEntryInAppArgument(intent)

        val mainTabArgument = intent.getParcelableExtra<MainTabArgument?>("MAIN_TAB_ARGUMENT_KEY")
        val showAgainArgument: ShowAgainArgument? = intent.getParcelableExtra("SHOW_AGAIN_KEY")

        // The view stays off while loading, and each result path turns it back on before
        // finishing.
        offView()
        val loadFlow =
            NetworkObservables.toObservable { downloader.me(true) }

        subscriptions.add(
            NetworkObservables.toNetworkObservable(loadFlow, scheduler)
                .subscribe(
                    { profile -> openCareerGuide(showAgainArgument, mainTabArgument, profile) }
                ) { error -> handleLoadError(error) }
        )
    }

    private fun openCareerGuide(
        showAgainArgument: ShowAgainArgument?,
        mainTabArgument: MainTabArgument?,
        profile: ExpertProfile?
    ) {
        onView()

        // A null profile skips the start, but the activity still finishes below.
        profile?.run {
            ActivityStarter.startActivity(
                appContext,
                Intent(appContext, ExpertSearchCareerGuideActivity::class.java)
                    .putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile)
                    .putExtra("SHOW_AGAIN_KEY", showAgainArgument)
                    .apply {
                        mainTabArgument?.let {
                            // The extra is stored under mainTabArgument.key, not under
                            // MAIN_TAB_ARGUMENT_KEY where it was read.
                            putExtra(mainTabArgument.key, mainTabArgument)
                        }
                    }
            )
        }

        // Finishing here closes this activity whether or not the guide was started.
        finish()
    }

    private fun handleLoadError(error: Throwable) {
        error.printStackTrace()
        onView()
        finish()
    }

}

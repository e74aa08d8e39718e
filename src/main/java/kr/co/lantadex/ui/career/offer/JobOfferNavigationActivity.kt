/*
 * Resolves a job offer id from the launching intent and routes the user to the career dashboard
 * plus either the offer's message screen or its detail screen, then may offer a sharing prompt
 * before closing itself. onCreate reads the id and a navigation key, then loads the offer on an IO
 * thread. A loaded offer launches the dashboard for a result and opens the chosen screen. A
 * missing offer or a load error finishes the activity. When the dashboard returns, a remote config
 * interval and a stored last-shown time decide whether a bottom sheet is shown. Every other path
 * finishes the activity.
 */
package kr.co.lantadex.ui.career.offer

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import java.util.Date
import java.util.concurrent.TimeUnit
import kr.co.lantadex.R
import kr.co.lantadex.common.network.MainTabHelper.handleEntryArgument
import kr.co.lantadex.common.network.MainTabHelper.handleEntryInAppArgument
import kr.co.lantadex.common.network.MainTabHelper.handleMainTabArgument
import kr.co.lantadex.common.network.StatusBarHelper.makeStatusBarTransparent
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCareerServiceSharingPopup
import kr.co.lantadex.data.preferences.SessionPreferences2 as SessionPreferences
import kr.co.lantadex.data.store.CareerDashboardStore
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.third.branch.BranchUtil
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.career.dashboard.CareerDashBoardTab
import kr.co.lantadex.ui.career.dashboard.CareerDashboardActivity
import kr.co.lantadex.ui.career.main.CareerInteractorProvider
import kr.co.lantadex.ui.career.message.JobOfferMessagesActivity
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailActivity
import kr.co.lantadex.ui.myprofile.expert.career.CareerServiceSharingBottomSheet
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.intent.InviteShareUtil
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.functions.Func0
import com.lantadex.util.DateUtils
import com.lantadex.util.SubscriptionUtils

class JobOfferNavigationActivity : BaseActivity(), CareerServiceSharingBottomSheet.CareerServiceSharingListener {

    lateinit var schedulers: SchedulerProvider

    private val jobOfferInteractor = CareerInteractorProvider.jobOfferInteractor

    private var jobOfferId: Long = 0
    private var navigationKey: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)

        makeStatusBarTransparent(this)

        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            // ignored when the orientation can't be fixed
        }

        handleMainTabArgument(intent)
        handleEntryArgument(intent)
        handleEntryInAppArgument(intent)

        // A missing extra yields 0, which is still passed to the interactor's lookup.
        jobOfferId = intent.getLongExtra(JobOffer.JOB_OFFER_ID_INTENT_KEY, 0L)
        // A missing key becomes the empty string, which later falls through to the detail screen.
        navigationKey = intent.getStringExtra(JOB_OFFER_NAVIGATION_KEY) ?: ""

        offView()

        // The load result is added to the base activity's subscription holder; only afterwards
        // does navigation or finish() happen.
        subscription.add(
            RxThreadUtils.runOnIOThreadObservable(Func0 {
                jobOfferInteractor.get(jobOfferId)
            }).subscribe({
                onJobOfferLoaded(it)
            }, {
                onJobOfferLoadError(it)
            })
        )
    }

    /**
     * A null offer launches no screen and finishes.
     */
    private fun onJobOfferLoaded(jobOffer: JobOffer?) {
        // A null offer reaches finish() here, and no dashboard or detail screen is launched.
        onView()
        jobOffer?.also { offer ->
            navigateToJobOffer(offer)
        } ?: finish()
    }

    private fun onJobOfferLoadError(throwable: Throwable) {
        throwable.printStackTrace()
        finish()
    }

    /**
     * The dashboard is launched first through the result launcher and the chosen screen second.
     * The sharing check runs only when the dashboard reports back, not when the second screen
     * closes.
     */
    private fun navigateToJobOffer(jobOffer: JobOffer) {
        resultLauncher.launch(
            CareerDashboardActivity.newIntent(context, CareerDashBoardTab.JOB_OFFERS)
        )
        // Only an exact match of JOB_OFFER_NAVIGATION_MESSAGE opens messages; any other key,
        // including the empty default, opens the detail screen.
        if (navigationKey == JOB_OFFER_NAVIGATION_MESSAGE) {
            ActivityStarter.startActivity(
                context,
                JobOfferMessagesActivity.newIntent(context, jobOffer, true)
            )
        } else {
            ActivityStarter.startActivity(
                context,
                Intent(context, JobOfferDetailActivity::class.java)
                .putExtra(JobOffer.JOB_OFFER_INTENT_KEY, jobOffer)
            )
        }
    }

    // When the dashboard returns, offer the sharing sheet if there are job offers and it is due again.
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A null config falls back to a 30-day interval below.
        val remoteConfigCareerServiceSharingPopup =
            RemoteConfigManager.getConfigByType(
                RemoteConfigCareerServiceSharingPopup::class.java,
                "careerServiceSharingPopup"
            )
        // A null dashboard info, null job offer data or a zero count all read as 0 and finish
        // without the sheet.
        if ((CareerDashboardStore.careerDashboardInfo?.jobOffer?.count ?: 0) > 0) {
            val careerServiceSharingBottomSheetLastShownAtInMillis = SessionPreferences.getLong(
                "CAREER_SERVICE_SHARING_BOTTOM_SHEET_LAST_SHOWN_AT_IN_MILLIS", 0L
            )
            // If nothing was stored the time is 0, so the epoch plus 30 days is long past and the
            // sheet is due. If it was stored 10 days ago with a 30-day interval, the result lies
            // 20 days ahead and the activity finishes.
            val plus = DateUtils.plus(Date(careerServiceSharingBottomSheetLastShownAtInMillis), DateUtils.days(remoteConfigCareerServiceSharingPopup?.showAgainInterval ?: 30))
            val now = Date()
            if (plus.before(now)) {
                // Waits 500 ms on the computation scheduler and then shows the sheet on the UI
                // scheduler. The timer is tied to the activity's subscription holder.
                SubscriptionUtils.add(
                    rx.Observable.timer(500, TimeUnit.MILLISECONDS, schedulers.computation())
                        .observeOn(schedulers.ui())
                        .subscribe(
                            { showCareerServiceSharingBottomSheet() },
                            { throwable: Throwable? -> throwable?.printStackTrace() }),
                    subscription
                )
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    private fun showCareerServiceSharingBottomSheet() {
        val bottomSheet = CareerServiceSharingBottomSheet.newInstance()
        bottomSheet.show(supportFragmentManager, CareerServiceSharingBottomSheet::class.simpleName)
        // show() only schedules the fragment transaction; running it now lets the fragment create
        // its dialog so the dismiss listener below can be attached.
        supportFragmentManager.executePendingTransactions()
        // If the dialog is still null, no dismiss listener is set.
        bottomSheet.dialog?.setOnDismissListener { finish() }
    }

    /**
     * Confirm builds a share link and hands it to the share intent. Success does not finish the
     * activity, while a failure finishes it.
     */
    override fun onClickConfirmFromCareerServiceSharingBottomSheet() {
        SubscriptionUtils.add(
            BranchUtil.createCareerServiceLink(
                activity,
                getString(R.string.career_service_sharing_branch_link_og_title),
                getString(R.string.career_service_sharing_branch_link_og_description),
                "referral_profile",
                "inapp",
                SessionPreferences.getString("USER_EXTERNAL_ID")
            ).subscribe({ link: String ->
                shareLink(link)
            }) { throwable: Throwable -> onShareLinkError(throwable) },
            subscription
        )
    }

    override fun onClickLaterFromCareerServiceSharingBottomSheet() {
        finish()
    }

    private fun shareLink(link: String) {
        InviteShareUtil.sendTo(context, getString(R.string.career_service_sharing_message) + "\n\n" + link)
    }

    private fun onShareLinkError(throwable: Throwable) {
        throwable.printStackTrace()
        finish()
    }

    companion object {
        /**
         * The intent extra name stays private, while the value that selects the message screen is
         * public for callers.
         */
        private const val JOB_OFFER_NAVIGATION_KEY = "JOB_OFFER_NAVIGATION_KEY"
        const val JOB_OFFER_NAVIGATION_MESSAGE = "JOB_OFFER_NAVIGATION_MESSAGE"
    }
}

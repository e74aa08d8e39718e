/*
 * Works as a blank host screen that opens the career dashboard and afterwards may offer a
 * career-service sharing sheet. onCreate reads the Argument extra, passes the intent to
 * MainTabHelper and launches CareerDashboardActivity for a result. When the dashboard returns,
 * scheduleSharingSheet checks the job-offer count and the remote-config interval, and then either
 * finishes or shows the sheet after a short delay. From the sheet, Later or any dismissal finishes
 * the host, while Confirm builds a share link and hands it to the share flow.
 */
package kr.co.lantadex.ui.expert.navigation

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.lantadex.domain.entity.career.JobApplicationStatus
import com.lantadex.util.add
import com.lantadex.util.days
import com.lantadex.util.plus
import java.util.Date
import java.util.concurrent.TimeUnit
import kr.co.lantadex.R
import kr.co.lantadex.binding.FrameBinding
import kr.co.lantadex.common.network.MainTabHelper
import kr.co.lantadex.common.network.StatusBarHelper
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCareerServiceSharingPopup
import kr.co.lantadex.data.preferences.SessionPreferences2 as SessionPreferences
import kr.co.lantadex.data.store.CareerDashboardStore
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.third.branch.BranchUtil
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.career.dashboard.CareerDashBoardTab
import kr.co.lantadex.ui.career.dashboard.CareerDashboardActivity
import kr.co.lantadex.ui.myprofile.expert.career.CareerServiceSharingBottomSheet
import kr.co.lantadex.util.intent.InviteShareUtil
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

class CareerDashboardNavigationActivity : BaseActivity(), CareerServiceSharingBottomSheet.CareerServiceSharingListener {

    /**
     * Travels as a Parcelable intent extra. The tab is stored by its enum name, and the status is
     * stored as a presence flag plus its name.
     */
    private data class Argument(
        val careerDashBoardTab: CareerDashBoardTab,
        val campaign: String?,
        val jobApplicationStatus: JobApplicationStatus?
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Argument> = object : Parcelable.Creator<Argument> {

                // Reads the fields in exactly the order writeToParcel writes them, so changing one
                // side without the other would assign the strings to the wrong fields. The `!!`
                // requires that a tab name is present.
                override fun createFromParcel(parcel: Parcel): Argument {
                    return Argument(
                        CareerDashBoardTab.valueOf(parcel.readString()!!),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null
                        else JobApplicationStatus.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<Argument?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(careerDashBoardTab.name)
                writeString(campaign)
                // The 0/1 marker lets the reader tell a missing status apart without consuming a
                // string that was never written.
                if (this@Argument.jobApplicationStatus == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(this@Argument.jobApplicationStatus.name)
                }
            }
        }
    }

    /**
     * Supplies the computation and UI schedulers for the delayed sheet. Because it is lateinit, it
     * must be assigned before scheduleSharingSheet reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var schedulers: SchedulerProvider

    companion object {

        fun newIntent(
            context: Context,
            careerDashBoardTab: CareerDashBoardTab,
            campaign: String? = null,
            jobApplicationStatus: JobApplicationStatus? = null
        ): Intent {
            // This extra key must match the key that onCreate reads.
            return Intent(context, CareerDashboardNavigationActivity::class.java).putExtra(
                "CAREER_DASHBOARD_NAVIGATION_ARGUMENT_KEY",
                Argument(careerDashBoardTab, campaign, jobApplicationStatus)
            )
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires. The callback runs whenever the dashboard returns, because
     * the result code is never inspected.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        scheduleSharingSheet(this, it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = FrameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Zero-duration transitions keep this host screen from animating in.
        overridePendingTransition(0, 0)

        StatusBarHelper.makeStatusBarTransparent(this)

        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
        }

        // This is null when the activity was started without newIntent. In that case nothing is
        // launched and the check below finishes the activity.
        val argument =
            intent.getParcelableExtra<Argument>("CAREER_DASHBOARD_NAVIGATION_ARGUMENT_KEY")

        if (argument != null) {
            MainTabHelper.handleMainTabArgument(intent)
            MainTabHelper.handleEntryArgument(intent)
            MainTabHelper.handleEntryInAppArgument(intent)

            // Launching for a result is what makes the sharing check run only after the user
            // leaves the dashboard.
            resultLauncher.launch(
                CareerDashboardActivity.newIntent(
                    context,
                    argument.careerDashBoardTab,
                    argument.campaign,
                    argument.jobApplicationStatus,
                )
            )
        }

        if (argument == null) finish()
    }

    /**
     * On every path it either finishes the activity or schedules the sheet, whose dismissal later
     * finishes it.
     */
    private fun scheduleSharingSheet(activity: CareerDashboardNavigationActivity, ar: ActivityResult) {
        val remoteConfig = RemoteConfigManager.getConfigByType(
            RemoteConfigCareerServiceSharingPopup::class.java,
            "careerServiceSharingPopup"
        )

        val numberOfRegisteredJobOffer =
            CareerDashboardStore.careerDashboardInfo?.jobOffer?.count ?: 0

        // Missing dashboard info falls back to 0 offers, so no sheet is offered in that case.
        if (numberOfRegisteredJobOffer <= 0) {
            activity.finish()
            return
        }

        // The interval is counted in days, and 30 is used when the remote config is absent.
        val showAgainInterval = remoteConfig?.showAgainInterval ?: 30

        val lastShownTimeInMillis = SessionPreferences.getLong(
            "CAREER_SERVICE_SHARING_BOTTOM_SHEET_LAST_SHOWN_AT_IN_MILLIS",
            0L
        )

        // Example: if the sheet was last shown 10 days ago with an interval of 30, the last-shown
        // date plus 30 days is 20 days ahead and not before now, so the activity finishes. With
        // the 0 default, the epoch plus 30 days lies in the past, so the sheet is scheduled.
        if (Date(lastShownTimeInMillis).plus(days(showAgainInterval)).before(Date())) {
            // 잠시 후 공유 바텀시트를 노출한다.
            val subscription = Observable.timer(500, TimeUnit.MILLISECONDS, activity.schedulers.computation())
                .observeOn(activity.schedulers.ui())
                .subscribe(
                    { activity.showSharingBottomSheet(it) },
                    { it.printStackTrace() }
                )

            subscription.add(activity.subscription)
        } else {
            activity.finish()
        }
    }

    private fun showSharingBottomSheet(l: Long?) {
        CareerServiceSharingBottomSheet.newInstance().run {
            show(supportFragmentManager, CareerServiceSharingBottomSheet::class.simpleName)
            // Running the pending transaction now lets the dialog be created before the listener
            // is attached. The `?.` skips attaching it if the dialog is still null.
            supportFragmentManager.executePendingTransactions()

            // Any dismissal of the sheet ends this host activity.
            dialog?.setOnDismissListener { d: DialogInterface -> onSharingSheetDismissed(this@CareerDashboardNavigationActivity, d) }
        }
    }

    private fun onSharingSheetDismissed(activity: CareerDashboardNavigationActivity, di: DialogInterface) {
        activity.finish()
    }

    override fun onClickConfirmFromCareerServiceSharingBottomSheet() {
        val activity = this

        // The link is built from the localized og title and description plus the user's external
        // ID from session preferences. A success passes the link to the share flow, and a failure
        // prints the error and finishes.
        val subscription = BranchUtil.createCareerServiceLink(
            viewContract,
            getString(R.string.career_service_sharing_branch_link_og_title),
            getString(R.string.career_service_sharing_branch_link_og_description),
            "referral_profile",
            "inapp",
            SessionPreferences.getString("USER_EXTERNAL_ID")
        ).subscribe(
            { s: String -> activity.shareCareerServiceLink(activity, s) },
            { t -> activity.onShareLinkError(activity, t) }
        )

        subscription.add(this.subscription)
    }

    private fun shareCareerServiceLink(activity: CareerDashboardNavigationActivity, s: String) {
        val linkMessage = activity.getString(R.string.career_service_sharing_message)
        // The shared text is the localized message, a blank line, then the link.
        val message = "$linkMessage\n\n$s"
        InviteShareUtil.sendTo(activity.context, message)
    }

    private fun onShareLinkError(activity: CareerDashboardNavigationActivity, e: Throwable) {
        e.printStackTrace()
        activity.finish()
    }

    /**
     * Choosing Later closes the host without sharing.
     */
    override fun onClickLaterFromCareerServiceSharingBottomSheet() {
        finish()
    }
}

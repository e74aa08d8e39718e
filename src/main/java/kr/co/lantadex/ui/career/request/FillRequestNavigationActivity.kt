/*
 * Routes to the fill request screen when the user has an expert profile, and to expert profile
 * creation when they do not. newIntent packs the request id and the entry strings into a
 * Parcelable Argument. Each onStart looks up the profile off the main thread, starts the chosen
 * activity and then finishes itself, so this pass-through screen does not stay in the back stack.
 * On a lookup error it finishes without navigating.
 */
package kr.co.lantadex.ui.career.request

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.common.network.MainTabHelper
import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.expert.create.ExpertCreateProfileWithNameAndJobCategoriesActivity
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.scheduler.SchedulerProvider

/**
 * FillRequest 화면으로 이동하기 위한 중간 화면
 * - 전문가 프로필이 있는지 확인 후 분기
 *   - 있으면 FillRequest 화면으로 이동
 *   - 없으면 전문가 프로필 생성 화면으로 이동
 */
class FillRequestNavigationActivity : BaseActivity() {
    @Inject lateinit var scheduler: SchedulerProvider

    private data class Argument(
        val fillRequestId: Long,
        val entry: String?,
        val entryInApp: String?
    ) : Parcelable{
        override fun describeContents(): Int = 0
        /**
         * Fields are written as long, string, string, and createFromParcel must read them back in
         * the same order. Null entry strings come back as null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(fillRequestId)
            out.writeString(entry)
            out.writeString(entryInApp)
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<Argument> {
                override fun createFromParcel(parcel: Parcel) = Argument(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString()
                )
                override fun newArray(size: Int) = arrayOfNulls<Argument>(size)
            }
        }
    }

    companion object {
        /**
         * The extra key set here must match the key read in onStart.
         */
        fun newIntent(context: Context, fillRequestId: Long, entry: String? = null, entryInApp: String? = null) : Intent {
            return Intent(context, FillRequestNavigationActivity::class.java)
                .putExtra("FILL_REQUEST_NAVIGATION_ARGUMENT_KEY", Argument(fillRequestId, entry, entryInApp))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)

        // Passing 0 for both animations opens this pass-through screen without a transition.
        overridePendingTransition(0, 0)

        MainTabHelper.handleMainTabArgument(intent)
        MainTabHelper.handleEntryArgument(intent)
        MainTabHelper.handleEntryInAppArgument(intent)
    }

    /**
     * Because the lookup runs in onStart rather than onCreate, it repeats whenever the activity
     * becomes visible again before it has finished.
     */
    override fun onStart() {
        super.onStart()

        // offView is paired with an onView call in both the success and the error callback, so
        // every outcome of the lookup calls onView before the activity finishes.
        offView()
        subscriptions.add(RxThreadUtils.runOnIOThreadObservable(scheduler){ ExpertProfileStore.me(false)}
            .subscribe({ profile ->
                onView()
                val nextIntent = if (profile == null)
                    ExpertCreateProfileWithNameAndJobCategoriesActivity.newIntent(appContext)
                else {
                    // If the argument is missing, the code falls back to request id 0L with null
                    // entries instead of failing.
                    val argument = intent.getParcelableExtra<Argument>("FILL_REQUEST_NAVIGATION_ARGUMENT_KEY")
                    FillRequestActivity.newIntent(appContext,
                        argument?.fillRequestId ?: 0L,
                        argument?.entry,
                        argument?.entryInApp)
                }
                ActivityStarter.startActivity(appContext, nextIntent)
                finish()
            },
            {
                it.printStackTrace()
                onView()
                finish() // 화면 나감
            }))
    }
}

/*
 * Decides whether to show a career job-offer report guide, and only while the user is on the
 * Mybook tab. A profile with job categories gets a monthly guide, which is skipped if one was seen
 * this calendar month or if the report URL equals the last one shown. Otherwise a one-time guide
 * about missing job categories is offered. The seen time, the URL and the one-time flag live in
 * SessionPreferences and are written only inside consume, so a result that is never consumed
 * leaves them unchanged.
 */
package kr.co.lantadex.ui.main.popup

import android.content.Intent
import com.lantadex.util.CalendarUtils
import java.util.Calendar
import java.util.Date
import kr.co.lantadex.data.preferences.SessionPreferences2 as SessionPreferences
import kr.co.lantadex.domain.usecase.expert.GetCareerJobOfferReportGuide
import kr.co.lantadex.domain.usecase.expert.GetMyExpertProfile
import kr.co.lantadex.ui.main.popup.PopupManager.PopupListener

class JobOfferReportGuidePopup(
    private val getCachedProfileUseCase: GetMyExpertProfile,
    private val getCareerJobOfferReportGuideUseCase: GetCareerJobOfferReportGuide
) : PopupHandler {

    override fun show(intent: Intent, listener: PopupListener): PopupHandler.PopupResult =
        if (!listener.isAtMybookTab()) PopupHandler.PopupResult.NOT_CONSUMED
        else {
            // A null profile or empty job categories falls through to the run block below;
            // otherwise the let block always yields a result or returns from show.
            getCachedProfileUseCase().profile
                ?.takeUnless { it.jobCategories.isNullOrEmpty() }
                ?.let { profile ->
                    val lastSeenAt = Calendar.getInstance().apply {
                        // Defaults to 0, the epoch, so on a first run the year and month never
                        // match the current ones.
                        timeInMillis = SessionPreferences.getLong("CAREER_MONTHLY_JOB_OFFER_REPORT_GUIDE_DIALOG_LAST_SEEN_AT_IN_MILLIS", 0L)
                    }
                    val current = Calendar.getInstance()
                    // Shown at most once per calendar month
                    if (CalendarUtils.getYear(lastSeenAt) == CalendarUtils.getYear(current) && CalendarUtils.getMonth(lastSeenAt) == CalendarUtils.getMonth(current))
                        // let and run are inline, so these return statements exit show itself
                        // rather than only the lambda.
                        return PopupHandler.PopupResult.NOT_CONSUMED

                    // The guide is fetched during show; a reportUrl equal to the stored one also
                    // skips the guide, even in a new month.
                    getCareerJobOfferReportGuideUseCase(profile.id, "pr_popup_profile_monthly_report").let {
                        if (it.reportUrl == SessionPreferences.getString("CAREER_MONTHLY_JOB_OFFER_REPORT_URL"))
                            return PopupHandler.PopupResult.NOT_CONSUMED

                        PopupHandler.PopupResult {
                            SessionPreferences.put("CAREER_MONTHLY_JOB_OFFER_REPORT_GUIDE_DIALOG_LAST_SEEN_AT_IN_MILLIS", Date().time)
                            SessionPreferences.put("CAREER_MONTHLY_JOB_OFFER_REPORT_URL", it.reportUrl)
                            listener.showExpertCareerJobOfferReportGuideDialog(it)
                            true
                        }
                    }
                }
                ?: run {
                    // Also reached when there is no profile; this flag makes the dialog one-time,
                    // whatever the month.
                    return if (SessionPreferences.getBoolean("CAREER_MONTHLY_JOB_OFFER_REPORT_GUIDE_WITH_NON_JOB_CATEGORIES_DIALOG_SHOWN", false))
                        PopupHandler.PopupResult.NOT_CONSUMED
                    else
                        PopupHandler.PopupResult {
                            SessionPreferences.put("CAREER_MONTHLY_JOB_OFFER_REPORT_GUIDE_WITH_NON_JOB_CATEGORIES_DIALOG_SHOWN", true)
                            listener.showJobOfferReportGuideWithNoneJobCategoriesDialog()
                            true
                        }
                }
        }
}

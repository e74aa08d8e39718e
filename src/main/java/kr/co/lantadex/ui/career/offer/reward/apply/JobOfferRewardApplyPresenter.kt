/*
 * Holds the apply step's choices: the selected offer and a Calendar with the picked joined date.
 * Choosing a position clears any earlier date, shows the date input and disables Next. Picking a
 * date fills in the date text and enables Next. Each change is reported back to the view, which
 * passes it up to the flow's activity.
 */
package kr.co.lantadex.ui.career.offer.reward.apply

import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.resource.ResourceProvider
import rx.subscriptions.CompositeSubscription
import java.util.Calendar
import java.util.Date

class JobOfferRewardApplyPresenter(
    subscription: CompositeSubscription,
    private val view: RewardApplyView,
    private val resource: ResourceProvider,
    private val logger: Logger,
) : BasePresenter(subscription, view) {

    interface RewardApplyView : BasePresenter.BaseView2 {
        fun initButtonListeners()
        fun showJobOfferAcceptedPosition(jobOffer: JobOffer?)
        fun showDatePickerDialog(time: Long, year: Int, month: Int, day: Int)
        fun setInputPositionText(text: String)
        fun setInputJoinedAtText(text: String)
        fun setInputJoinedVisible(status: Boolean)
        fun setNextEnabled(status: Boolean)
        fun onChangedJobOffer(jobOffer: JobOffer)
        fun onChangedJoinedAt(joinedAt: Date)
    }

    private var jobOffer: JobOffer? = null

    /**
     * Shared by the date dialog and the picked value, and cleared on each new offer.
     */
    private val calendar: Calendar = Calendar.getInstance()

    fun onViewCreated(jobOffer: JobOffer?) {
        this.jobOffer = jobOffer
        view.initButtonListeners()

        // With no offer the inputs stay as laid out, and the log still runs.
        jobOffer?.let { showJobOffer(it) }
        logger.log(
            "entry",
            "startPage",
            LogPayloadBuilder().addOrNull("job_offer_id", jobOffer?.id).build()
        )
    }

    fun onClickInputPosition() {
        logger.log("click", "browsePostions")
        view.showJobOfferAcceptedPosition(jobOffer)
    }

    fun onClickInputJoinedAt() {
        // The minimum pickable date is one day after the offer's createdAt; with no offer or no
        // createdAt the dialog does not open and nothing is logged.
        val tomorrow = jobOffer?.createdAt?.let { date ->
            val tomorrowCalendar = Calendar.getInstance()
            tomorrowCalendar.time = date
            tomorrowCalendar.add(Calendar.DATE, 1)
            tomorrowCalendar.time
        }
        tomorrow?.let {
            logger.log("click", "browseJoinDate")

            // The initial selection comes from the last picked date, or from whatever the calendar
            // holds when none was picked.
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            view.showDatePickerDialog(it.time, year, month, day)
        }
    }

    fun onClickConfirmFromBottomSheet(jobOffer: JobOffer) {
        this.jobOffer = jobOffer
        showJobOffer(jobOffer)
        view.onChangedJobOffer(jobOffer)
    }

    fun onChangeDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Only year, month and day change; other fields keep their earlier values.
        calendar.set(year, monthOfYear, dayOfMonth)
        showJoinedDate(year, monthOfYear, dayOfMonth)
        view.onChangedJoinedAt(calendar.time)
    }

    private fun showJobOffer(jobOffer: JobOffer) {
        val text = "${jobOffer.organization.name} " + jobOffer.jobTitle
        // Clearing stops a date picked for an earlier offer from carrying over; Next stays
        // disabled until a new date is picked.
        calendar.clear()
        view.setInputJoinedAtText("")
        view.setInputPositionText(text)
        view.setNextEnabled(false)
        view.setInputJoinedVisible(true)
    }

    private fun showJoinedDate(year: Int, month: Int, day: Int) {
        // The month is zero-based here, so +1 is added for display: index 0 prints as 1.
        val text = String.format(
            resource.getString(R.string.format_print_date_of_number),
            year,
            month + 1,
            day
        )
        // Next is enabled only when the formatted text is not empty.
        if (text.isNotEmpty()) {
            view.setInputJoinedAtText(text)
            view.setNextEnabled(true)
        }
    }
}

/*
 * Builds the guide's title and message from a JobSubCategory and logs exposure and clicks tagged
 * with that category's id. onCreate must run first. It stores the id used in every log payload,
 * then asks the view to attach listeners and to set the title and message. Before onCreate runs,
 * addOrNull receives a null id. Confirm and back both call setResultOk. "Select again" calls
 * onFinish without setting a result.
 */
package kr.co.lantadex.ui.career.offer.report

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.resource.ResourceProvider
import rx.subscriptions.CompositeSubscription

class JobOfferReportNotExistGuidePresenter @Inject constructor(
    subscription: CompositeSubscription,
    private val view: JobOfferReportNotExistGuideView,
    private val resources: ResourceProvider
) : BasePresenter(subscription, view) {

    /**
     * Logger
     */
    private val logger = PayloadLogger("prPageSorryFromPopupGuide")

    /**
     *  internal
     */
    private var jobCategoryId: Long? = null

    fun onCreate(jobSubCategory: JobSubCategory) {
        jobCategoryId = jobSubCategory.id
        view.setClickListeners()
        // For a name such as "Design", the title reads 'Design' followed by the title string, with
        // only the name coloured secondary100. INCLUSIVE_EXCLUSIVE keeps the span from growing
        // over text appended after its end, so the closing quote stays uncoloured.
        view.setTitle(
            SpannableStringBuilder().run {
                append("'")
                append(
                    jobSubCategory.name,
                    ForegroundColorSpan(resources.getColor(R.color.secondary100)),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append("' ")
                append(resources.getString(R.string.career_monthly_job_offer_report_not_exist_guide_title))
            }
        )
        // The message format receives the sub-category name twice, which fills its placeholders in
        // order.
        view.setMessage(
            String.format(
                resources.getString(R.string.career_monthly_job_offer_report_not_exist_guide_message),
                jobSubCategory.name,
                jobSubCategory.name
            )
        )
    }

    fun onClickConfirm() {
        logger.log("click", "confirm", LogPayloadBuilder()
            .addOrNull("job_category1_id", jobCategoryId)
            .build()
        )
        view.setResultOk()
        view.onFinish()
    }

    fun onClickSelectAgain() {
        logger.log("click", "otherJob", LogPayloadBuilder()
            .addOrNull("job_category1_id", jobCategoryId)
            .build()
        )
        view.onFinish()
    }

    /**
     * An exposure event is logged on every resume, not only on first display.
     */
    fun onResume() {
        logger.log("exposure", payload = LogPayloadBuilder()
            .addOrNull("job_category1_id", jobCategoryId)
            .build()
        )
    }

    /**
     * Back gives the caller the same RESULT_OK as confirm, but logs no click.
     */
    fun onBackPressed() {
        view.setResultOk()
    }

    interface JobOfferReportNotExistGuideView : BasePresenter.BaseView2 {

        fun setClickListeners()

        fun setTitle(title: SpannableStringBuilder)

        fun setMessage(message: String)

        fun setResultOk()
    }
}

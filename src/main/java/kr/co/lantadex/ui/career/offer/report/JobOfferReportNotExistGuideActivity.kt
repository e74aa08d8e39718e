/*
 * Shows a guide screen for one JobSubCategory and leaves the text, logging and result handling to
 * an injected presenter. onCreate reads a parcelled Argument from the launching intent and passes
 * its sub-category to the presenter. The presenter then calls back through the view methods below
 * to attach click handlers, fill the title and message, and set RESULT_OK. Callers should build
 * the intent with newIntent, so that the extra key and type match what onCreate reads.
 */
package kr.co.lantadex.ui.career.offer.report

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import com.lantadex.util.throttleClick
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.binding.JobOfferReportNotExistGuideBinding
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.ui.base.activity.BaseActivity

class JobOfferReportNotExistGuideActivity : BaseActivity(),
    JobOfferReportNotExistGuidePresenter.JobOfferReportNotExistGuideView {

    /**
     *  internal
     */
    private lateinit var binding: JobOfferReportNotExistGuideBinding

    /**
     *  Inject
     */
    @Inject lateinit var presenter: JobOfferReportNotExistGuidePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = JobOfferReportNotExistGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When the extra is absent, run is skipped and finish() is called, so presenter.onCreate
        // never runs and the presenter's category id stays null.
        intent.getParcelableExtra<Argument>(ARGUMENT)?.run {
            presenter.onCreate(jobSubCategory)
        } ?: finish()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * The presenter sets RESULT_OK before super handles back, so the result is already in place
     * when the activity closes.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
        super.onBackPressed()
    }

    override fun setClickListeners() {
        binding.btnConfirm.throttleClick { presenter.onClickConfirm() }
        binding.txtSelectAgain.throttleClick { presenter.onClickSelectAgain() }
    }

    override fun setTitle(title: SpannableStringBuilder) {
        binding.txtTitle.text = title
    }

    override fun setMessage(message: String) {
        binding.txtMessage.text = message
    }

    override fun setResultOk() {
        setResult(Activity.RESULT_OK)
    }

    /**
     * Argument is private, so newIntent is the only place that can build this extra.
     */
    @Parcelize
    private data class Argument(
        val jobSubCategory: JobSubCategory
    ) : Parcelable

    companion object {
        private const val ARGUMENT = "JOB_OFFER_REPORT_NOT_EXIST_GUIDE"

        fun newIntent(
            context: Context,
            jobSubCategory: JobSubCategory
        ): Intent = Intent(context, JobOfferReportNotExistGuideActivity::class.java)
            .putExtra(
                ARGUMENT,
                Argument(
                    jobSubCategory = jobSubCategory
                )
            )
    }
}

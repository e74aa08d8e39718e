/*
 * Hosts a reward flow for a job offer across apply, submit and completed fragments, and forwards
 * every fragment event to an injected presenter. The presenter chooses each step through the
 * RewardView methods. The apply step goes in with setFragment, while the submit and completed
 * steps go in with addFragment(..., true). The app bar follows the current fragment through a
 * back-stack listener: it is hidden on the completed step, shows a close icon on the apply step
 * and shows a back arrow otherwise. Pressing back on the completed step closes the whole activity
 * instead of going back a step.
 */
package kr.co.lantadex.ui.career.offer.reward

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import java.util.Date
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.JobOfferRewardBinding
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.career.offer.reward.apply.JobOfferRewardApplyFragment
import kr.co.lantadex.ui.career.offer.reward.completed.JobOfferRewardCompletedFragment
import kr.co.lantadex.ui.career.offer.reward.submit.JobOfferRewardSubmitFragment

class JobOfferRewardActivity :
    BaseActivity(),
    JobOfferRewardPresenter.RewardView,
    JobOfferRewardApplyFragment.RewardApplyListener,
    JobOfferRewardCompletedFragment.RewardCompletedListener,
    JobOfferRewardSubmitFragment.RewardSubmitListener {

    /**
     * internal
     */
    private lateinit var binding: JobOfferRewardBinding

    /**
     * Inject
     */
    @Inject
    lateinit var presenter: JobOfferRewardPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = JobOfferRewardBinding.inflate(layoutInflater).also { setContentView(it.root) }
        // Both the intent and the extra are read null-safely. also returns its non-null receiver,
        // so finish() runs only when the argument is missing, and in that case the presenter is
        // never created for an offer.
        intent?.getParcelableExtra<Argument>(ARGUMENT)?.also {
            presenter.onCreate(jobOfferId = it.jobOfferId, entryInApp = it.entryInApp)
        } ?: finish()
    }

    override fun onBackPressed() {
        // After completion, back closes the activity, so the submit step cannot be reached again.
        if (currentFragment is JobOfferRewardCompletedFragment) finish()
        else super.onBackPressed()
    }

    override fun initAppbar() {
        binding.appBar
            .title(R.string.job_offer_reward_app_bar_title)
            .navigationIcon(R.drawable.icon_close_m)
            .onNavigate { onBackPressed() }
            .showBorder()
    }

    override fun initStackChangedListener() {
        // updateAppBar runs only on back-stack changes. Until the first change, the bar keeps what
        // initAppbar set: visible with a close icon, the same as the apply step gets.
        supportFragmentManager.addOnBackStackChangedListener {
            updateAppBar()
        }
    }

    private fun updateAppBar() {
        // Apply gives a visible bar with a close icon, submit a visible bar with a left arrow, and
        // completed an invisible bar. INVISIBLE keeps the bar's layout space, so the content below
        // does not shift.
        binding.appBar.visibility = if (currentFragment is JobOfferRewardCompletedFragment) View.INVISIBLE else View.VISIBLE
        binding.appBar.navigationIcon(
            if (currentFragment is JobOfferRewardApplyFragment) R.drawable.icon_close_m
            else R.drawable.icon_arrow_left_m
        )
    }

    // Implement JobOfferRewardPresenter.RewardView

    override fun setJobOfferRewardApplyFragment(offer: JobOffer?) {
        // The offer may be null, and it is passed to the apply fragment unchanged.
        setFragment(JobOfferRewardApplyFragment.newInstance(jobOffer = offer))
    }

    override fun setJobOfferRewardSubmitFragment(month: Int, day: Int) {
        // day is handed to the fragment's date parameter.
        addFragment(JobOfferRewardSubmitFragment.newInstance(month = month, date = day), true)
    }

    override fun setJobOfferRewardCompletedFragment(profileName: String) {
        addFragment(JobOfferRewardCompletedFragment.newInstance(profileName = profileName), true)
    }

    // Implement JobOfferRewardApplyFragment.RewardApplyListener, JobOfferRewardCompletedFragment.RewardCompletedListener, JobOfferRewardSubmitFragment.RewardSubmitListener

    override fun onChangedJobOfferFromRewardApply(jobOffer: JobOffer) {
        // These listener methods hold no state of their own; each one passes its fragment event
        // straight to the matching presenter method.
        presenter.onChangedJobOfferFromRewardApply(jobOffer = jobOffer)
    }

    override fun onChangedJoinedAtFromRewardApply(joinedAt: Date) {
        presenter.onChangedJoinedAtFromRewardApply(joinedAt = joinedAt)
    }

    override fun onClickNextFromRewardApply() {
        presenter.onClickNextFromRewardApply()
    }

    override fun onClickConfirmFromRewardCompleted() {
        presenter.onClickConfirmFromRewardCompleted()
    }

    override fun onClickSubmitFromRewardSubmit() {
        presenter.onClickSubmitFromRewardSubmit()
    }

    @Parcelize
    private data class Argument(val jobOfferId: Long?, val entryInApp: String) : Parcelable

    companion object {
        private const val ARGUMENT: String = "JOB_OFFER_REWARD_ARGUMENT"

        fun newIntent(context: Context, jobOfferId: Long?, entryInApp: String): Intent =
            Intent(context, JobOfferRewardActivity::class.java).putExtra(
                ARGUMENT,
                Argument(jobOfferId, entryInApp)
            )
    }
}

/*
 * Shows a message filled with a profile name and passes the confirm tap to the hosting activity.
 * newInstance stores the name in a parcelable argument, and onViewCreated reads it back and hands
 * it to the presenter, which calls back initView and initButtonListeners. If the argument is
 * missing, the fragment calls onBack instead. The lateinit presenter must be assigned before
 * onViewCreated runs, or reading it throws.
 */
package kr.co.lantadex.ui.career.offer.reward.completed

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.JobOfferRewardCompletedFragmentBinding
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.career.offer.reward.completed.JobOfferRewardCompletedPresenter.JobOfferRewardCompletedView

class JobOfferRewardCompletedFragment : BaseFragment(), JobOfferRewardCompletedView {

    interface RewardCompletedListener {
        fun onClickConfirmFromRewardCompleted()
    }

    private var _binding: JobOfferRewardCompletedFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it after _binding is cleared
     * throws.
     */
    private val binding: JobOfferRewardCompletedFragmentBinding get() = _binding!!

    lateinit var presenter: JobOfferRewardCompletedPresenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ConstraintLayout = JobOfferRewardCompletedFragmentBinding.inflate(inflater, container, false).also {
        _binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getParcelable<Argument>(ARGUMENT)?.also {
            presenter.onViewCreated(it.profileName)
        } ?: onBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView(profileName: String) = with(binding) {
        // The profile name is given as both the first and the second format argument.
        txtMessage.text = String.format(getString(R.string.job_offer_reward_completed_message), profileName, profileName)
    }

    override fun initButtonListeners() = with(binding) {
        btnConfirm.setOnClickListener {
            (activity as? RewardCompletedListener)?.onClickConfirmFromRewardCompleted()
        }
    }

    @Parcelize
    private data class Argument(val profileName: String) : Parcelable

    companion object {
        private const val ARGUMENT = "JOB_OFFER_REWARD_COMPLETED_ARGUMENT"
        fun newInstance(profileName: String): JobOfferRewardCompletedFragment {
            return JobOfferRewardCompletedFragment().apply {
                arguments = bundleOf(ARGUMENT to Argument(profileName))
            }
        }
    }
}

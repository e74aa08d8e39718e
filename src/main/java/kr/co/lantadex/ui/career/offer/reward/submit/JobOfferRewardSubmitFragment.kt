/*
 * Screen where the user ticks an agreement checkbox and submits, with three notice texts supplied
 * by a presenter. newInstance packs month and date into a parcelable argument. onViewCreated reads
 * the argument back and passes it to the presenter, which calls initInputListener and then the
 * three setNotice methods on this fragment. Checking the box enables the submit button, and a
 * submit is forwarded to the host activity if it implements RewardSubmitListener.
 */
package kr.co.lantadex.ui.career.offer.reward.submit

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.dranotra.designsystem.component.boxbutton.Button
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.binding.JobOfferRewardSubmitFragmentBinding
import kr.co.lantadex.ui.base.fragment.BaseFragment

class JobOfferRewardSubmitFragment : BaseFragment(),
    JobOfferRewardSubmitPresenter.JobOfferRewardSubmitView {

    companion object {
        private const val JOB_OFFER_REWARD_SUBMIT_KEY = "JOB_OFFER_REWARD_SUBMIT_KEY"

        /**
         * Both values travel as one Argument under a single key, so onViewCreated must read them
         * back with that same key and type.
         */
        fun newInstance(month: Int, date: Int): JobOfferRewardSubmitFragment {
            return JobOfferRewardSubmitFragment().apply {
                arguments = bundleOf(
                    JOB_OFFER_REWARD_SUBMIT_KEY to Argument(month, date)
                )
            }
        }
    }

    private var _binding: JobOfferRewardSubmitFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * from the !! operator.
     */
    private val binding get() = _binding!!

    /**
     * Must be assigned before onViewCreated runs, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: JobOfferRewardSubmitPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        _binding = JobOfferRewardSubmitFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When arguments or the parcelable are missing, the presenter is never started and
        // onBack() is called instead.
        arguments?.getParcelable<Argument>(JOB_OFFER_REWARD_SUBMIT_KEY)?.run {
            presenter.onViewCreated(month, date)
        } ?: onBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initInputListener() {
        binding.run {
            boxAgree.setOnClickListener { onAgreeBoxClicked() }
            checkAgree.setOnCheckedChangeListener { _, isChecked -> onCheckChanged(isChecked) }
            btnSubmit.setOnClickListener { onSubmitClicked() }
        }
    }

    private fun JobOfferRewardSubmitFragmentBinding.onAgreeBoxClicked() {
        // Toggling the checkbox fires its checked-change listener, so tapping the surrounding box
        // updates the submit button the same way a direct tap does.
        checkAgree.isChecked = !checkAgree.isChecked
    }

    private fun JobOfferRewardSubmitFragmentBinding.onCheckChanged(isChecked: Boolean) {
        btnSubmit.status = if (isChecked) Button.Status.BASIC else Button.Status.DISABLED
    }

    private fun onSubmitClicked() {
        // If the host activity does not implement RewardSubmitListener, the click does nothing.
        when (val listener = activity) {
            is RewardSubmitListener -> listener.onClickSubmitFromRewardSubmit()
        }
    }

    override fun setNotice1Text(text: CharSequence) {
        binding.txtNotice1.text = text
    }

    override fun setNotice2Text(text: CharSequence) {
        binding.txtNotice2.text = text
    }

    override fun setNotice3Text(text: CharSequence) {
        binding.txtNotice3.text = text
    }

    @Parcelize
    private data class Argument(val month: Int, val date: Int) : Parcelable

    interface RewardSubmitListener {
        fun onClickSubmitFromRewardSubmit()
    }
}

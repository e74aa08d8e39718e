/*
 * Shows the first step of the reward flow, where the user picks an accepted position and a joined
 * date. It reads the offer from its arguments and hands it to its presenter, which decides what
 * the inputs show and calls back through RewardApplyView. Position picks come back from a bottom
 * sheet through ConfirmListener, and date picks come from a DatePickerDialog; both go through the
 * presenter. The presenter then reports changes here, and they are forwarded to the host activity
 * through RewardApplyListener. The binding exists only between onCreateView and onDestroyView, so
 * view updates must arrive in that window.
 */
package kr.co.lantadex.ui.career.offer.reward.apply

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.dranotra.designsystem.component.boxbutton.Button
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.binding.JobOfferRewardApplyFragmentBinding
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.career.offer.reward.bottomsheet.JobOfferAcceptedPositionBottomSheet
import java.util.Date

class JobOfferRewardApplyFragment : BaseFragment(),
    JobOfferRewardApplyPresenter.RewardApplyView,
    JobOfferAcceptedPositionBottomSheet.ConfirmListener {

    interface RewardApplyListener {
        fun onChangedJobOfferFromRewardApply(jobOffer: JobOffer)
        fun onChangedJoinedAtFromRewardApply(value: Date)
        fun onClickNextFromRewardApply()
    }

    companion object {
        private const val JOB_OFFER_REWARD_ARGUMENT_KEY = "JOB_OFFER_REWARD_ARGUMENT_KEY"

        /**
         * The offer is wrapped in Argument so a null offer can still be stored under the key.
         */
        fun newInstance(jobOffer: JobOffer?): JobOfferRewardApplyFragment {
            return JobOfferRewardApplyFragment().apply {
                arguments = bundleOf(
                    JOB_OFFER_REWARD_ARGUMENT_KEY to Argument(jobOffer)
                )
            }
        }
    }

    @Parcelize
    private data class Argument(val jobOffer: JobOffer?) : Parcelable

    /**
     * Must be assigned before onViewCreated, or the first access throws.
     */
    lateinit var presenter: JobOfferRewardApplyPresenter

    // Views
    private var _binding: JobOfferRewardApplyFragmentBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: JobOfferRewardApplyFragmentBinding
        get() = _binding!!

    // LifeCycles
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        _binding = JobOfferRewardApplyFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A stored Argument counts as consumed even when its offer is null; only missing arguments
        // or a missing key lead to onBack.
        val consumed = arguments?.getParcelable<Argument>(JOB_OFFER_REWARD_ARGUMENT_KEY)?.let {
            presenter.onViewCreated(it.jobOffer)
            true
        } ?: let {
            false
        }

        if (!consumed) {
            onBack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not held.
        _binding = null
    }

    // Implements
    override fun initButtonListeners() {
        binding.inputPosition.setOnClickListener { presenter.onClickInputPosition() }
        binding.inputJoinedAt.setOnClickListener { presenter.onClickInputJoinedAt() }
        binding.btnNext.setOnClickListener { onClickNext() }
    }

    private fun onClickNext() {
        // If the activity does not implement RewardApplyListener, the click is dropped silently;
        // the same applies to the two change callbacks below.
        val listener = activity as? RewardApplyListener
        listener?.onClickNextFromRewardApply()
    }

    override fun showJobOfferAcceptedPosition(jobOffer: JobOffer?) {
        JobOfferAcceptedPositionBottomSheet.newInstance(jobOffer)
            .show(childFragmentManager, JobOfferAcceptedPositionBottomSheet::class.java.name)
    }

    /**
     * time is the earliest selectable instant in epoch milliseconds; year, month (zero-based) and
     * day set the initial selection.
     */
    override fun showDatePickerDialog(time: Long, year: Int, month: Int, day: Int) {
        val listener = DatePickerDialog.OnDateSetListener { view, year, month, day ->
            onDateSet(view, year, month, day)
        }
        DatePickerDialog(mContext, listener, year, month, day).apply {
            // Dates before the presenter's minimum cannot be chosen.
            datePicker.minDate = time
            show()
        }
    }

    /**
     * The dialog's month is zero-based and is passed on unchanged.
     */
    private fun onDateSet(picker: DatePicker, year: Int, month: Int, day: Int) {
        presenter.onChangeDate(year, month, day)
    }

    override fun setInputPositionText(text: String) {
        binding.inputPosition.text = text
    }

    override fun setInputJoinedAtText(text: String) {
        binding.inputJoinedAt.text = text
    }

    override fun setInputJoinedVisible(status: Boolean) {
        binding.inputJoinedAt.isVisible = status
    }

    override fun setNextEnabled(status: Boolean) {
        // The design-system button uses a status instead of isEnabled.
        binding.btnNext.status = if (status) Button.Status.BASIC else Button.Status.DISABLED
    }

    override fun onChangedJobOffer(jobOffer: JobOffer) {
        val listener = activity as? RewardApplyListener
        listener?.onChangedJobOfferFromRewardApply(jobOffer)
    }

    override fun onChangedJoinedAt(joinedAt: Date) {
        val listener = activity as? RewardApplyListener
        listener?.onChangedJoinedAtFromRewardApply(joinedAt)
    }

    /**
     * Called by the bottom sheet shown in showJobOfferAcceptedPosition.
     */
    override fun onClickConfirmFromBottomSheet(jobOffer: JobOffer) {
        presenter.onClickConfirmFromBottomSheet(jobOffer)
    }
}

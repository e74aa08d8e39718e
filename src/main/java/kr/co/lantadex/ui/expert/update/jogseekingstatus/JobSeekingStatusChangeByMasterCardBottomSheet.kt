/*
 * A bottom sheet that shows a title built around a company name and offers a confirm button and a
 * later button. newInstance puts the name into the fragment's arguments as a parcelable Argument.
 * onViewCreated reads it back, builds the title with the name colored, and wires both buttons; if
 * the argument is missing, the sheet dismisses itself instead. Confirm tells the parent fragment
 * through ConfirmListener, if the parent implements it, and then dismisses; later only dismisses.
 * The view binding exists only between onCreateView and onDestroyView.
 */
package kr.co.lantadex.ui.expert.update.jogseekingstatus

import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lantadex.util.throttleClick
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.BottomSheetJobSeekingStatusChangeByMasterCardBinding
import kr.co.lantadex.data.analytics.PayloadLogger

class JobSeekingStatusChangeByMasterCardBottomSheet : BottomSheetDialogFragment() {
    /**
     * Implemented by the parent fragment that shows this sheet. The confirm button finds it by
     * casting parentFragment, so a listener on the host activity is never called.
     */
    interface ConfirmListener {
        fun onClickConfirmFromJobSeekingStatusChangeByMasterCard()
    }

    companion object {
        private const val JOB_SEEKING_STATUS_CHANGE_BY_MASTER_CARD_ARGUMENT_KEY =
            "JOB_SEEKING_STATUS_CHANGE_BY_MASTER_CARD_ARGUMENT_KEY"

        /**
         * Build the sheet through this factory. The arguments bundle survives fragment recreation,
         * while a sheet made without it dismisses itself in onViewCreated.
         */
        fun newInstance(
            companyName: String
        ) = JobSeekingStatusChangeByMasterCardBottomSheet().apply {
            arguments = bundleOf(
                JOB_SEEKING_STATUS_CHANGE_BY_MASTER_CARD_ARGUMENT_KEY to Argument(companyName)
            )
        }
    }

    @Parcelize
    private data class Argument(val companyName: String) : Parcelable

    private var _binding: BottomSheetJobSeekingStatusChangeByMasterCardBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView, so use it only while the
     * view exists.
     */
    private val binding get() = _binding!!

    private val logger = PayloadLogger("prPopupProfileSignupAtMasterCard")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate
        // and not later.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            BottomSheetJobSeekingStatusChangeByMasterCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when the sheet was not created through newInstance, which sends control to the
        // dismiss branch.
        val argument = arguments?.getParcelable<Argument>(
            JOB_SEEKING_STATUS_CHANGE_BY_MASTER_CARD_ARGUMENT_KEY
        )

        if (argument != null) {
            showTitle(argument.companyName)
            bindClickListeners()
        } else {
            // The state-loss variant avoids an exception if the host has already saved its state.
            dismissAllowingStateLoss()
        }

        // Exposure is logged in both branches, even when the sheet is dismissing at once.
        logger.log("exposure")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showTitle(companyName: String) {
        binding.txtTitle.text = SpannableStringBuilder()
            .append(getString(R.string.expert_job_seeking_status_change_by_master_card_bottom_sheet_title1))
            .append(" ")
            .apply {
                // The company name is highlighted in the secondary color.
                val span = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.secondary100))
                // Example: if title1 is "A", the builder holds "A " here, so spanStart is 2.
                // Appending "abcd" brings length to 6, and the span covers 2 to 6.
                // INCLUSIVE_EXCLUSIVE means text inserted at the start of the span gets the color
                // and text inserted at its end does not.
                val spanStart = length
                append(companyName)
                setSpan(span, spanStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            .append(" ")
            .append(getString(R.string.expert_job_seeking_status_change_by_master_card_bottom_sheet_title2))
    }

    private fun bindClickListeners() {
        // If the parent does not implement ConfirmListener, the safe cast skips the callback and
        // the sheet still dismisses.
        binding.btnConfirm.throttleClick {
            (parentFragment as? ConfirmListener)
                ?.onClickConfirmFromJobSeekingStatusChangeByMasterCard()
            dismissAllowingStateLoss()
        }
        binding.btnLater.throttleClick {
            dismissAllowingStateLoss()
        }
    }
}

/*
 * Shows a bottom sheet where the user writes a message to a recruiter about a job offer, and acts
 * as the view for JobOfferMessagePresenter. newInstance stores the job offer id in a private
 * Parcelable argument. onViewCreated builds the presenter and passes that id to it, or dismisses
 * the sheet if no argument is found. The presenter then calls the view methods below to wire the
 * buttons, toggle the loading label, show errors or toasts, and finish the flow. Results go to the
 * hosting activity through Listener, and the presenter is released in onDestroyView before the
 * binding is cleared.
 */
package kr.co.lantadex.ui.career.offer.detail.bottomsheet

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import com.dranotra.designsystem.component.boxbutton.Button
import com.dranotra.designsystem.component.input2.Input2TextState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lantadex.util.throttleClick
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.BottomSheetJobOfferRecruiterMessageBinding
import kr.co.lantadex.ui.career.main.CareerInteractorProvider
import kr.co.lantadex.ui.career.offer.detail.bottomsheet.JobOfferMessagePresenter.JobOfferMessageView
import kr.co.lantadex.util.decoration.Toasts
import kr.co.lantadex.util.scheduler.AppSchedulers

class JobOfferRecruiterMessageBottomSheet : BottomSheetDialogFragment(), JobOfferMessageView {

    private var _binding: BottomSheetJobOfferRecruiterMessageBinding? = null
    /**
     * Throws if used outside the window between onCreateView and onDestroyView, because _binding
     * is null at any other time.
     */
    private val binding get() = _binding!!

    private lateinit var presenter: JobOfferMessagePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate, before the dialog is created, or the sheet theme
        // would not apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedScrollView {
        return BottomSheetJobOfferRecruiterMessageBinding.inflate(inflater, container, false)
            .also { _binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is made for each view, and onDestroyView tears it down, so it never
        // outlives the layout it drives.
        presenter = JobOfferMessagePresenter(this, AppSchedulers(), CareerInteractorProvider.messageInterator)
        // The key must match the one in newInstance. Argument is private, so only newInstance can
        // produce a bundle that is read here.
        val argument = arguments?.getParcelable<JobOfferRecruiterMessageBottomSheet.Argument>("JOB_OFFER_RECRUITER_MESSAGE_KEY")
        argument?.let {
            presenter.onViewCreated(it.jobOfferId)
        }
        // Without an argument there is no job offer id to send a message for, so the sheet closes
        // at once.
        if (argument == null) {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is stopped before the binding is nulled, so a late callback cannot reach a
        // cleared binding through this view.
        presenter.onDestroyView()
        _binding = null
    }

    override fun initInputListener(jobOfferId: Long) {
        binding.btnSend.throttleClick {
            // The input text is read when the button is clicked, not when the listener is set.
            presenter.sendMessage(jobOfferId, binding.rdsInput.text)
        }
        binding.btnLater.setOnClickListener {
            dismiss()
        }
    }

    override fun setButtonLoading(isLoading: Boolean) {
        // While the request is loading, the label is replaced by the loading state; afterwards it
        // goes back to the positive text string.
        binding.btnSend.label =
            if (isLoading) Button.Label.Loading
            else Button.Label.Text(getString(R.string.job_offer_recruiter_message_bottom_sheet_positive))
    }

    override fun updateMessageCount() {
        (activity as? Listener)?.updateMessageCount()
    }

    override fun showEmptyError() {
        binding.rdsInput.error = getString(R.string.job_offer_recruiter_message_bottom_sheet_empty_message)
        binding.rdsInput.textInput2State = Input2TextState.ERROR
    }

    override fun showToast(message: String?) {
        Toasts.showBottom(context, message, Toast.LENGTH_LONG, resources.getDimensionPixelOffset(R.dimen.spacing_24))
    }

    override fun showMessageSentBottomSheet() {
        (activity as? Listener)?.showMessageSentBottomSheet()
        dismiss()
    }

    companion object {

        fun newInstance(jobOfferId: Long): JobOfferRecruiterMessageBottomSheet {
            val fragment = JobOfferRecruiterMessageBottomSheet()
            fragment.arguments = bundleOf("JOB_OFFER_RECRUITER_MESSAGE_KEY" to Argument(jobOfferId))
            return fragment
        }
    }

    interface Listener {
        fun updateMessageCount()
        fun showMessageSentBottomSheet()
    }

    @Parcelize
    private data class Argument(
        val jobOfferId: Long
    ): Parcelable
}

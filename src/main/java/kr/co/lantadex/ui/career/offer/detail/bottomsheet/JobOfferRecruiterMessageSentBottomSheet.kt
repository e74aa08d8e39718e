/*
 * Shows a confirmation sheet after a recruiter message is sent. It inflates its layout and applies
 * the bottom-sheet theme, and its only action is a confirm button that dismisses it. The binding
 * exists only between onCreateView and onDestroyView.
 */
package kr.co.lantadex.ui.career.offer.detail.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.lantadex.R
import kr.co.lantadex.binding.BottomSheetJobOfferRecruiterMessageSentBinding

class JobOfferRecruiterMessageSentBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetJobOfferRecruiterMessageSentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before the dialog is built, as the style call requires.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return BottomSheetJobOfferRecruiterMessageSentBinding.inflate(inflater, container, false)
            .also { _binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound only after the view exists, because they need the binding.
        bindListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be freed while the fragment object lives
        // on.
        _binding = null
    }

    private fun bindListeners() {
        binding.btnConfirm.setOnClickListener {
            dismiss()
        }
    }

    companion object {

        /**
         * There are no arguments, so a plain instance is enough.
         */
        fun newInstance(): JobOfferRecruiterMessageSentBottomSheet {
            return JobOfferRecruiterMessageSentBottomSheet()
        }
    }
}

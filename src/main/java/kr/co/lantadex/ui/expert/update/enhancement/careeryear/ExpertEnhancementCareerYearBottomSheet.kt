/*
 * Shows a bottom sheet that asks for a number of career years and passes it to the hosting
 * activity. newInstance packs an optional company name and a confirm-button label into a
 * Parcelable Argument stored in the fragment arguments, and onViewCreated reads that back to label
 * the button. The confirm button stays disabled until the input is non-blank and not "0".
 * Confirming parses the text as an Int, gives it to the activity when it implements
 * OnClickNextListener, and dismisses. The view binding exists only between onCreateView and
 * onDestroyView, so every requireBinding call must fall inside that window.
 */
package kr.co.lantadex.ui.expert.update.enhancement.careeryear

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lantadex.util.isNotNullNorBlank
import com.lantadex.util.throttleClick
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertEnhancementCareerYearBottomSheetBinding
import kr.co.lantadex.data.analytics.PayloadLogger

class ExpertEnhancementCareerYearBottomSheet : BottomSheetDialogFragment() {
    // region Argument
    companion object {
        private const val EXPERT_ENHANCEMENT_CAREER_YEAR_ARGUMENT_KEY = "EXPERT_ENHANCEMENT_CAREER_YEAR_ARGUMENT_KEY"

        /**
         * Callers should create the sheet here so the Argument reaches onViewCreated through the
         * arguments Bundle.
         */
        fun newInstance(
            companyName: String?,
            confirmButton: String
        ): ExpertEnhancementCareerYearBottomSheet =
            ExpertEnhancementCareerYearBottomSheet().apply {
                val argument = Argument(companyName, confirmButton)
                arguments = bundleOf( EXPERT_ENHANCEMENT_CAREER_YEAR_ARGUMENT_KEY to argument)
            }
    }

    data class Argument(
        val companyName: String?,
        val confirmButton: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Write order must match createFromParcel, which reads companyName first and confirmButton
         * second.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(companyName)
            parcel.writeString(confirmButton)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Argument> = object : Parcelable.Creator<Argument> {
                // The non-null assertion relies on writeToParcel always writing the non-null
                // confirmButton second.
                override fun createFromParcel(parcel: Parcel): Argument =
                    Argument(parcel.readString(), parcel.readString()!!)

                override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
            }
        }
    }
    // endregion

    // region binding, tracker
    private var binding: ExpertEnhancementCareerYearBottomSheetBinding? = null
    /**
     * Throws if called before onCreateView or after onDestroyView has cleared the binding.
     */
    private fun requireBinding() = binding!!

    /**
     * Each onViewCreated logs one "exposure" event under this name.
     */
    private val tracker = PayloadLogger("crProfileCompletionYear")
    // endregion

    // region fragment lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ExpertEnhancementCareerYearBottomSheetBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val argument = arguments?.getParcelable<Argument>(EXPERT_ENHANCEMENT_CAREER_YEAR_ARGUMENT_KEY)

        // The builder starts empty, so spanStart is 0 and the colour covers only the title1 text;
        // for example, a five-character title1 gives a span of 0..5, and title2 stays uncoloured.
        requireBinding().txtTitle.text = SpannableStringBuilder().apply {
            val color = ContextCompat.getColor(requireContext(), R.color.secondary100)
            val foregroundSpan = ForegroundColorSpan(color)
            val spanStart = length
            append(resources.getString(R.string.expert_profile_enhancement_career_year_bottom_sheet_title1))
            setSpan(foregroundSpan, spanStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(getString(R.string.expert_profile_enhancement_career_year_bottom_sheet_title2))
        }
        // With no Argument, such as a sheet built without newInstance, the label falls back to the
        // generic complete text.
        requireBinding().btnConfirm.text =
            if (argument == null) getString(R.string.word_complete) else argument.confirmButton
        // Starts disabled because the input is empty; observeCareerYearInput enables it later.
        requireBinding().btnConfirm.isEnabled = false

        observeCareerYearInput()
        setConfirmClickListener()

        requireBinding().inputCareerYear.showKeyboard()
        // Only gaining focus expands the sheet; losing focus leaves its state unchanged.
        requireBinding().inputCareerYear.setOnInputFocusChangeListener(this::expandSheetOnFocus)

        tracker.log("exposure")
    }

    private fun expandSheetOnFocus(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the fragment does not hold them after the view is destroyed.
        binding = null
    }
    // endregion

    private fun observeCareerYearInput() {
        // Only the exact text "0" is cleared; "05" is not blank, so it enables the button.
        requireBinding().inputCareerYear.doAfterTextChanged { careerYear: String ->
            if (careerYear == "0") {
                requireBinding().inputCareerYear.text = ""
                requireBinding().btnConfirm.isEnabled = false
            } else {
                requireBinding().btnConfirm.isEnabled = careerYear.isNotNullNorBlank()
            }
        }
    }

    private fun setConfirmClickListener() {
        requireBinding().btnConfirm.throttleClick {
            (activity as? OnClickNextListener)?.onClickNextFromCareerYearBottomSheet(requireBinding().inputCareerYear.text.toString().toInt())
            dismiss()
        }
    }

    /**
     * The host activity implements this to receive the confirmed year count.
     */
    interface OnClickNextListener {
        fun onClickNextFromCareerYearBottomSheet(careerYear: Int)
    }
}

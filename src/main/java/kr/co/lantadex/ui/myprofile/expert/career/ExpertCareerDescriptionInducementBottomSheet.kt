/*
 * Shows one career entry (company, department and position, working period) under a partly
 * coloured title and asks the user to go on and write a description for it. newInstance packs the
 * profile id, career, job category id and job seeking status into one parcelable Argument in the
 * fragment's arguments. onViewCreated reads that Argument back, wires the buttons and fills the
 * texts, or dismisses straight away if it is missing. Confirm passes the same four values to the
 * parent fragment when that fragment implements CareerDescriptionListener, then dismisses, while
 * close only dismisses. One PayloadLogger records exposure, close and next.
 */
package kr.co.lantadex.ui.myprofile.expert.career

import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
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
import kr.co.lantadex.binding.BottomSheetExpertCareerDescriptionInducementBinding
import kr.co.lantadex.data.analytics.InAppEntryPointHolder
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.getWorkingYearMonth

class ExpertCareerDescriptionInducementBottomSheet : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(
            profileId: Long,
            career: Career,
            jobCategoryId: Long?,
            jobSeekingStatus: String?
        ): ExpertCareerDescriptionInducementBottomSheet {
            // Values travel in the arguments bundle rather than a constructor, so they are
            // restored when the fragment is recreated.
            return ExpertCareerDescriptionInducementBottomSheet().apply {
                arguments = bundleOf(ARGUMENT_KEY to Argument(profileId, career, jobCategoryId, jobSeekingStatus))
            }
        }

        private const val ARGUMENT_KEY = "EXPERT_CAREER_DESCRIPTION_INDUCEMENT_ARGUMENT_KEY"

    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so requireBinding throws if it is used
     * outside that span.
     */
    private var binding: BottomSheetExpertCareerDescriptionInducementBinding? = null
    private val requireBinding get() = binding!!

    private val logger = PayloadLogger("crMasterCardDescriptionHalfPopup")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetExpertCareerDescriptionInducementBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments or the Argument under ARGUMENT_KEY are absent, nothing is bound and the
        // sheet dismisses, but isCancelable is still set and exposure is still logged below.
        arguments?.getParcelable<Argument>(ARGUMENT_KEY)?.let { argument ->
            bindButtons(argument.profileId, argument.career, argument.jobCategoryId, argument.jobSeekingStatus)
            bindTitle()
            bindCompany(argument.career.company)
            bindDepartmentPosition(argument.career.department, argument.career.position)
            bindYear(argument.career)
        } ?: dismissAllowingStateLoss()

        // Back press and outside taps no longer dismiss the sheet, which leaves the two buttons as
        // the only way to close it.
        isCancelable = false
        logger.log("exposure")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun bindTitle() {
        requireBinding.txtTitle.text = SpannableStringBuilder()
            .append(resources.getString(R.string.expert_career_description_inducement_bottom_sheet_title1))
            .append(" ")
            .apply {
                // The lengths before and after appending title2 bound the coloured span. For
                // example, if title1 were 5 characters, the span would run from index 6 to 6 plus
                // the length of title2.
                val start = length
                append(resources.getString(R.string.expert_career_description_inducement_bottom_sheet_title2))
                val end = length
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.secondary100)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }.append(resources.getString(R.string.expert_career_description_inducement_bottom_sheet_title3))
    }

    private fun bindCompany(company: String?) {
        requireBinding.txtCompany.text = company
    }

    private fun bindDepartmentPosition(department: String?, position: String?) {
        requireBinding.txtDepartmentPosition.apply {
            // Empty strings count like null, so department "Sales" with position "" shows just
            // "Sales", and both filled shows "Sales | Lead".
            if (department.isNullOrEmpty() && position.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = listOfNotNull(department, position)
                    .filter { it.isNotEmpty() }
                    .joinToString(" | ")
            }
        }
    }

    private fun bindYear(career: Career) {
        requireBinding.txtYear.apply {
            // The view is hidden only when present is not true (null included) and both dates are
            // null. The word_current string is handed to getWorkingYearMonth.
            if (career.present != true && career.joinedDate == null && career.leftDate == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = career.run { getWorkingYearMonth(resources.getString(R.string.word_current)) }
            }
        }
    }

    private fun bindButtons(profileId: Long, career: Career, jobCategoryId: Long?, jobSeekingStatus: String?) {
        requireBinding.btnClose.throttleClick {
            logger.log("close")
            dismissAllowingStateLoss()
        }

        // The listener is looked up only on parentFragment; if the parent does not implement it,
        // confirm just logs and dismisses.
        requireBinding.btnConfirm.throttleClick {
            logger.log("next")
            // This is set before the listener call, so it already holds this value while the
            // listener runs.
            InAppEntryPointHolder.point = "pr_popup_master_card_career_desc"

            (parentFragment as? CareerDescriptionListener)?.onClickConfirmFromCareerDescriptionInducementBottomSheet(
                profileId,
                career,
                jobCategoryId,
                jobSeekingStatus
            )
            dismissAllowingStateLoss()
        }
    }

    /**
     * Private to this sheet and stored as a single parcel under ARGUMENT_KEY.
     */
    @Parcelize
    private data class Argument(
        val profileId: Long,
        val career: Career,
        val jobCategoryId: Long?,
        val jobSeekingStatus: String?,
    ) : Parcelable

    /**
     * The parent fragment implements this to receive the confirmed career together with its
     * profile and job-seeking context.
     */
    interface CareerDescriptionListener {
        fun onClickConfirmFromCareerDescriptionInducementBottomSheet(
            profileId: Long,
            career: Career,
            jobCategoryId: Long?,
            jobSeekingStatus: String?,
        )
    }

}

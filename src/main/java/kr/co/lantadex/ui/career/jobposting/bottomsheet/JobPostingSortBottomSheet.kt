/*
 * Shows a bottom sheet for picking how job postings are sorted and reports the chosen sort type to
 * a caller-supplied callback. getInstance packs the current sort type and a profile flag into a
 * Parcelable Argument stored in the fragment arguments. onViewCreated reads that Argument back and
 * passes it to bindSortOptions, which sets up each option row with its title, checked state and a
 * JobPostingSortType tag. A single click listener on the radio group reads the tapped row's tag
 * and forwards it to the callback registered through setOnClickJobPostingSortListener.
 */
package kr.co.lantadex.ui.career.jobposting.bottomsheet

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.dranotra.designsystem.component.listmenu.ListMenuClickListener
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lantadex.domain.entity.career.JobPostingSortType
import kr.co.lantadex.R
import kr.co.lantadex.binding.BottomSheetJobPostingSortBinding

/**
 * 채용공고 정렬 조건 바텀시트
 */
class JobPostingSortBottomSheet: BottomSheetDialogFragment() {

    /**
     * 정렬옵션 클릭
     */
    private var sortListener: ((JobPostingSortType) -> Unit)? = null

    /**
     * Stores the callback that receives the tapped row's sort type; until it is set, taps are
     * ignored because the invoke is null-safe.
     */
    fun setOnClickJobPostingSortListener(listener: (JobPostingSortType) -> Unit) {
        sortListener = listener
    }

    private var binding: BottomSheetJobPostingSortBinding? = null
    /**
     * Non-null view of binding that throws if read before onCreateView assigns it.
     */
    private val getBinding: BottomSheetJobPostingSortBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is built, so it runs here in
        // onCreate rather than after the view exists.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = BottomSheetJobPostingSortBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Argument comes from getInstance; if the sheet was created without it, it dismisses
        // itself and skips all binding.
        val argument = arguments?.getParcelable<Argument>(Argument.KEY)
            ?: run {
                dismiss()
                return
            }
        bindSortOptions(argument.sortType, argument.existProfile)
    }

    private fun bindSortOptions(
        type: JobPostingSortType,
        existProfile: Boolean
    ) {
        // One listener serves every row: it reads the row's tag as a JobPostingSortType, ignores
        // rows without such a tag and passes the type to sortListener.
        getBinding.rdsGroup.setOnListMenuRadioControlListener(object : ListMenuClickListener{
            override fun onClick(view: View) {
                val sortType = view.tag as? JobPostingSortType ?: return
                sortListener?.invoke(sortType)
            }
        })

        // The recommended row and the guide text appear only when existProfile is true; otherwise
        // both are GONE and only the two date-based options remain.
        if (existProfile) {
            getBinding.rdsRecommend.apply {
                // A row is checked only when its constant equals the current type, so with type
                // START_AT_DESC only the start-at row shows as checked.
                val isChecked = JobPostingSortType.RECOMMENDED == type
                leftArgument =
                    ListMenuItem.LeftArgument.Control(
                        mainTitle = getString(R.string.career_job_posting_search_sort_recommend),
                        checked = isChecked,
                        controlType = ListMenuItem.ControlType.FILTERCHECK
                    )
                rightArgument = ListMenuItem.RightArgument.Hidden
                // The group listener reads this tag to know which sort type the row stands for.
                tag = JobPostingSortType.RECOMMENDED
                visibility = View.VISIBLE
            }
            getBinding.txtGuide.visibility = View.VISIBLE
        } else {
            getBinding.rdsRecommend.visibility = View.GONE
            getBinding.txtGuide.visibility = View.GONE
        }

        // The start-at and ends-at rows are always configured and shown, whatever the value of
        // existProfile.
        getBinding.rdsStartAtDesc.apply {
            val isChecked = JobPostingSortType.START_AT_DESC == type
            leftArgument =
                ListMenuItem.LeftArgument.Control(
                    mainTitle = getString(R.string.career_job_posting_search_sort_start_at_desc),
                    checked = isChecked,
                    controlType = ListMenuItem.ControlType.FILTERCHECK
                )
            rightArgument = ListMenuItem.RightArgument.Hidden
            tag = JobPostingSortType.START_AT_DESC
        }
        getBinding.rdsEndsAtAsc.apply {
            val isChecked = JobPostingSortType.ENDS_AT_ASC == type
            leftArgument =
                ListMenuItem.LeftArgument.Control(
                    mainTitle = getString(R.string.career_job_posting_search_sort_ends_at_asc),
                    checked = isChecked,
                    controlType = ListMenuItem.ControlType.FILTERCHECK
                )
            rightArgument = ListMenuItem.RightArgument.Hidden
            tag = JobPostingSortType.ENDS_AT_ASC
        }
    }

    /**
     * Carries the sheet's inputs through the arguments Bundle by writing them to a Parcel by hand.
     */
    private data class Argument(
        val sortType: JobPostingSortType,
        val existProfile: Boolean
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The enum is written by its name so createFromParcel can restore it with valueOf;
            // reads must follow the same order: the string first, then the int.
            dest.writeString(sortType.name)
            dest.writeInt(if (existProfile) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument {
                // Any non-zero int becomes true, matching the 1 or 0 written for existProfile.
                return Argument(
                    sortType = JobPostingSortType.valueOf(parcel.readString()!!),
                    existProfile = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Argument?> {
                return arrayOfNulls(size)
            }

            /**
             * Bundle key shared by getInstance when storing the Argument and onViewCreated when
             * reading it.
             */
            const val KEY = "JOB_POSTING_SORT_ARGUMENT"
        }
    }

    companion object {
        /**
         * Builds the sheet with its Argument already in the arguments, which onViewCreated needs
         * or it dismisses.
         */
        fun getInstance(
            sortType: JobPostingSortType,
            existProfile: Boolean
        ): JobPostingSortBottomSheet {
            return JobPostingSortBottomSheet().apply {
                arguments = bundleOf(Argument.KEY to Argument(sortType, existProfile))
            }
        }
    }
}

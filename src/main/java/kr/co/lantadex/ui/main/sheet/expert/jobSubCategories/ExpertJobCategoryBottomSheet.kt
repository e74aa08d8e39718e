/*
 * Shows a dialog-fragment bottom sheet asking an expert to confirm their job category, with a
 * parcelable argument carrying its inputs. newInstance packs the profile, show-again setting and
 * log label into the fragment arguments; onViewCreated reads them back, sets the title and wires
 * the shared button bar. Confirming logs, records an entry point and hands the profile to the host
 * activity through ExpertJobCategoryListener before dismissing.
 */
package kr.co.lantadex.ui.main.sheet.expert.jobSubCategories

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertJobCategoryBottomSheetBinding
import kr.co.lantadex.data.analytics.InAppEntryPointHolder
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.expert.common.ShowAgainArgument
import kr.co.lantadex.ui.main.sheet.expert.ExpertInduceBottomSheetButton
import kr.co.lantadex.util.text.StringUtils

class ExpertJobCategoryBottomSheet : BottomSheetDialogFragment() {

    data class Argument(
        val profile: ExpertProfile,
        val showAgainArgument: ShowAgainArgument,
        val logLabel: String?
    ) : Parcelable {

        /**
         * Written as profile, show-again argument, log label; createFromParcel reads in the same
         * order, so both must change together. The profile is written inline, so it is read back
         * with ExpertProfile.CREATOR rather than readParcelable.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            profile.writeToParcel(out, flags)
            out.writeParcelable(showAgainArgument, flags)
            out.writeString(logLabel)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Argument> = object : Parcelable.Creator<Argument> {
                override fun createFromParcel(parcel: Parcel): Argument {
                    return Argument(
                        ExpertProfile.CREATOR.createFromParcel(parcel),
                        parcel.readParcelable<ShowAgainArgument>(Argument::class.java.classLoader)!!,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Argument?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // Valid only between onCreateView and onDestroyView
    private var _binding: ExpertJobCategoryBottomSheetBinding? = null
    /**
     * Throws if used outside the view lifecycle, while _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the theme is set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = ExpertJobCategoryBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an argument the sheet closes immediately and no views are bound.
        val argument = arguments?.getParcelable<Argument>(ARG_EXPERT_JOB_SUB_CATEGORIES_BOTTOM_SHEET)
        if (argument == null) {
            dismiss()
            return
        }

        binding.txtTitle.text = String.format(
            getString(R.string.expert_job_category_bottom_sheet_title),
            StringUtils.ellipsis(argument.profile.name.orEmpty(), 5)
        )

        // The listener is notified only if the activity implements ExpertJobCategoryListener;
        // otherwise that call is skipped but logging and dismissal still happen.
        // dismissAllowingStateLoss lets both paths close the sheet even after the host's state was
        // saved.
        binding.boxBottom.bind(
            ExpertInduceBottomSheetButton.Argument(
                argument.showAgainArgument,
                "jobHalfPopup",
                resources.getString(R.string.expert_job_category_bottom_sheet_confirm_button),
                onSave = {
                    PayloadLogger("jobHalfPopup").log("next", argument.logLabel)
                    InAppEntryPointHolder.point = "pr_popup_app_connect_job"
                    (activity as? ExpertJobCategoryListener)
                        ?.onClickConfirmFromExpertJobCategoryBottomSheet(argument.profile)

                    dismissAllowingStateLoss()
                },
                onDismiss = { dismissAllowingStateLoss() }
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, since the fragment can outlive its view.
        _binding = null
    }

    companion object {

        private const val ARG_EXPERT_JOB_SUB_CATEGORIES_BOTTOM_SHEET = "EXPERT_JOB_SUB_CATEGORIES_BOTTOM_SHEET_ARGUMENT"

        /**
         * Stored in the arguments bundle, which the framework restores when the fragment is
         * recreated.
         */
        fun newInstance(profile: ExpertProfile, showAgainArgument: ShowAgainArgument, logLabel: String?) = ExpertJobCategoryBottomSheet().apply {
            arguments = bundleOf(ARG_EXPERT_JOB_SUB_CATEGORIES_BOTTOM_SHEET to Argument(profile, showAgainArgument, logLabel))
        }
    }
}

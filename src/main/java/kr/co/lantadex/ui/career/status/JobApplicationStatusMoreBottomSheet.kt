/*
 * Shows a bottom sheet with a job posting's title and organization, plus a menu row that asks for
 * the application history. newInstance packs every value into one Parcelable Argument in the
 * fragment's arguments. onViewCreated reads the Argument back and passes its fields to showStatus,
 * which fills the views and wires the row's click. A click hands the same values to the parent
 * fragment if it implements AppliedHistoriesListener; otherwise the click does nothing. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package kr.co.lantadex.ui.career.status

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.dranotra.designsystem.component.career.CareerCompanyLogo
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lantadex.domain.entity.career.JobApplicationStatus
import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerJobApplicationStatusMoreBottomSheetBinding

class JobApplicationStatusMoreBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * Bundle key for the Argument; newInstance writes under it and onViewCreated reads the
         * same key.
         */
        private const val ARGUMENT_KEY = "JOB_APPLICATION_STATUS_MORE_ARGUMENT_KEY"

        /**
         * Stores all values as fragment arguments rather than fields, so they are restored when
         * the system recreates the fragment.
         */
        fun newInstance(
            jobPostingId: Int,
            jobPostingTitle: String?,
            organizationName: String?,
            headhunter: Boolean?,
            appliedAt: Date?,
            latestReadAt: Date?,
            resumeAcceptedAt: Date?,
            finalAcceptedAt: Date?,
            rejectedAt: Date?,
            status: JobApplicationStatus?
        ): JobApplicationStatusMoreBottomSheet {
            return JobApplicationStatusMoreBottomSheet().apply {
                arguments = bundleOf(
                    ARGUMENT_KEY to Argument(
                        jobPostingId = jobPostingId,
                        jobPostingTitle = jobPostingTitle,
                        organizationName = organizationName,
                        headhunter = headhunter,
                        appliedAt = appliedAt,
                        latestReadAt = latestReadAt,
                        resumeAcceptedAt = resumeAcceptedAt,
                        finalAcceptedAt = finalAcceptedAt,
                        rejectedAt = rejectedAt,
                        status = status
                    )
                )
            }
        }
    }

    /**
     * Parcel entries carry no names, so writeToParcel and createFromParcel must handle the fields
     * in exactly the same order; adding a field means changing both in step.
     */
    data class Argument(
        val jobPostingId: Int,
        val jobPostingTitle: String?,
        val organizationName: String?,
        val headhunter: Boolean?,
        val appliedAt: Date?,
        val latestReadAt: Date?,
        val resumeAcceptedAt: Date?,
        val finalAcceptedAt: Date?,
        val rejectedAt: Date?,
        val status: JobApplicationStatus?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(jobPostingId)
            dest.writeString(jobPostingTitle)
            dest.writeString(organizationName)
            // A leading 0/1 marks whether the nullable value follows
            if (headhunter == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(if (headhunter) 1 else 0)
            }
            // Each date is written as a Serializable, which may be null; reading casts it back to
            // Date?.
            dest.writeSerializable(appliedAt)
            dest.writeSerializable(latestReadAt)
            dest.writeSerializable(resumeAcceptedAt)
            dest.writeSerializable(finalAcceptedAt)
            dest.writeSerializable(rejectedAt)
            // Status is stored by enum name behind the same 0/1 marker used for headhunter.
            if (status == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeString(status.name)
            }
        }

        /**
         * Android finds the Parcelable factory through this companion named CREATOR.
         */
        companion object CREATOR : Parcelable.Creator<Argument> {
            /**
             * Reads in write order. For headhunter = true, the parcel holds 1 then 1, so the
             * marker check passes and the second readInt != 0 gives true; a lone 0 gives null. For
             * status, valueOf throws if the stored name matches no constant.
             */
            override fun createFromParcel(parcel: Parcel): Argument {
                return Argument(
                    jobPostingId = parcel.readInt(),
                    jobPostingTitle = parcel.readString(),
                    organizationName = parcel.readString(),
                    headhunter = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    appliedAt = parcel.readSerializable() as Date?,
                    latestReadAt = parcel.readSerializable() as Date?,
                    resumeAcceptedAt = parcel.readSerializable() as Date?,
                    finalAcceptedAt = parcel.readSerializable() as Date?,
                    rejectedAt = parcel.readSerializable() as Date?,
                    status = if (parcel.readInt() == 0) null else JobApplicationStatus.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Argument?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Non-null only while the view exists, so views are not held after onDestroyView.
     */
    private var _binding: CareerJobApplicationStatusMoreBottomSheetBinding? = null
    /**
     * Throws if read outside the view's lifetime, such as from a late callback.
     */
    private val binding get() = _binding!!

    /**
     * The parent fragment implements this interface to receive a click on the history row, along
     * with every value the sheet was built with.
     */
    interface AppliedHistoriesListener {
        fun onClickAppliedHistories(
            jobPostingId: Int,
            jobPostingTitle: String?,
            organizationName: String?,
            headhunter: Boolean?,
            appliedAt: Date?,
            latestReadAt: Date?,
            resumeAcceptedAt: Date?,
            finalAcceptedAt: Date?,
            rejectedAt: Date?,
            status: JobApplicationStatus?
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the bottom sheet theme; setStyle only takes effect when called before the dialog
        // is created, which is why it runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            CareerJobApplicationStatusMoreBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // apply calls showStatus only when the Argument is present, and it still yields that
        // Argument or null for the check below.
        val argument: Argument? = arguments?.getParcelable<Argument>(ARGUMENT_KEY)?.apply {
            showStatus(
                jobPostingId = jobPostingId,
                jobPostingTitle = jobPostingTitle,
                organizationName = organizationName,
                headhunter = headhunter,
                appliedAt = appliedAt,
                latestReadAt = latestReadAt,
                resumeAcceptedAt = resumeAcceptedAt,
                finalAcceptedAt = finalAcceptedAt,
                rejectedAt = rejectedAt,
                status = status
            )
        }

        // With no Argument there is nothing to show, so the sheet closes itself.
        if (argument == null) {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here.
        _binding = null
    }

    private fun showStatus(
        jobPostingId: Int,
        jobPostingTitle: String?,
        organizationName: String?,
        headhunter: Boolean?,
        appliedAt: Date?,
        latestReadAt: Date?,
        resumeAcceptedAt: Date?,
        finalAcceptedAt: Date?,
        rejectedAt: Date?,
        status: JobApplicationStatus?
    ) {
        // The row shows a calendar icon with its title and no right-side element.
        binding.btnAppliedHistories.setArgument(
            leftArgument = ListMenuItem.LeftArgument.TitleWithIcon(
                iconDrawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.icon_calender_m
                ),
                mainTitle = getString(R.string.job_application_show_history)
            ),
            rightArgument = ListMenuItem.RightArgument.Hidden
        )

        // No logo URL reaches this sheet, so the company logo shows its default image.
        binding.imgLogo.argument =
            CareerCompanyLogo.Argument.Company(
                style = CareerCompanyLogo.Style.OUTLINE,
                logoUrl = null
            )

        binding.txtTitle.text = jobPostingTitle
        // A null headhunter is treated like false. For example, headhunter = true and
        // organizationName "ABC" produces "[" + the headhunting word + "] ABC"; any other value
        // shows the name alone.
        binding.txtName.text = if (headhunter == true) {
            "[${getString(R.string.word_headhunting)}] $organizationName"
        } else {
            organizationName
        }

        // The listener receives the values captured for this call. If the parent fragment does not
        // implement AppliedHistoriesListener, the safe cast yields null and the click is ignored.
        // The sheet stays open either way.
        binding.btnAppliedHistories.setOnClickListener {
            (parentFragment as? AppliedHistoriesListener)?.onClickAppliedHistories(
                jobPostingId = jobPostingId,
                jobPostingTitle = jobPostingTitle,
                organizationName = organizationName,
                headhunter = headhunter,
                appliedAt = appliedAt,
                latestReadAt = latestReadAt,
                resumeAcceptedAt = resumeAcceptedAt,
                finalAcceptedAt = finalAcceptedAt,
                rejectedAt = rejectedAt,
                status = status
            )
        }
    }

}

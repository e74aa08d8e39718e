/*
 * Shows a non-cancelable bottom sheet for a job offer. getInstance packs the profile and offer
 * into one parcelable argument, and onViewCreated unpacks it to fill the title, logo and position
 * text. The two buttons report the choice to the hosting activity and then dismiss. If the
 * argument is missing, the sheet dismisses itself at once. The binding exists only between
 * onCreateView and onDestroyView, and reading it outside that window throws.
 */
package kr.co.lantadex.ui.main

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.dranotra.designsystem.component.career.CareerCompanyLogo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lantadex.util.StringUtils
import com.lantadex.data.remote.response.career.toDomainEntity
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.JobOfferBottomSheetBinding
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.data.entity.expert.ExpertProfile

/**
 * 채용 제안 바텀시트
 */
class JobOfferBottomSheet : BottomSheetDialogFragment() {
    private var _binding: JobOfferBottomSheetBinding? = null
    private val binding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        _binding = JobOfferBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press and outside taps do not close the sheet, so the user has to pick one of the
        // two buttons.
        setCancelable(false)

        // The key must match the one written in getInstance; a missing bundle or argument falls to
        // the run branch and closes the sheet.
        arguments?.getParcelable<Argument>("JOB_OFFER_ARGUMENT_KEY")?.let {
            bindOrganization(it.profile, it.jobOffer)

            bindButtons(it.jobOffer)
        } ?: run {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    private fun bindOrganization(
        profile: ExpertProfile?,
        jobOffer: JobOffer?
    ) {
        // Without an organization nothing is bound, so the title, logo and position views keep
        // what the layout defines.
        val organization = jobOffer?.organization?.toDomainEntity() ?: run {
            return
        }
        val organizationName = organization.name

        // The title template gets the profile name, then the organization name, and
        // StringUtils.accent is given the organization name and a colour to highlight it within
        // the result.
        binding.txtTitle.text = StringUtils.accent(
            String.format(getString(R.string.job_offer_bottom_sheet_title), profile?.name, organizationName),
            organizationName,
            ContextCompat.getColor(requireContext(), R.color.secondary100)
        )

        val logo = organization.logo
        // The logo shows only for a non-headhunter organization with a non-blank logo; a
        // headhunter, or a null, empty or blank logo, hides it.
        if (logo != null && !organization.headhunter && logo.isNotBlank()) {
            binding.imgLogo.visibility = View.VISIBLE
            binding.imgLogo.argument =
                CareerCompanyLogo.Argument.Company(CareerCompanyLogo.Style.OUTLINE, logo)
        } else {
            binding.imgLogo.visibility = View.GONE
        }

        binding.txtPositionInfo.text = jobOffer?.jobTitle
    }

    private fun bindButtons(jobOffer: JobOffer?) {
        // Each button calls the activity only if it implements JobOfferActionListener, but it
        // dismisses either way.
        binding.btnDetail.setOnClickListener {
            (activity as? JobOfferActionListener)
                ?.onClickJobOfferDetail(jobOffer)

            dismiss()
        }
        binding.btnLater.setOnClickListener {
            (activity as? JobOfferActionListener)
                ?.onClickJobOfferLater()

            dismiss()
        }
    }

    @Parcelize
    private data class Argument(
        val profile: ExpertProfile?,
        val jobOffer: JobOffer?
    ) : Parcelable

    companion object {
        /**
         * 채용 제안 바텀시트 인스턴스 반환
         */
        fun getInstance(
            profile: ExpertProfile?,
            jobOffer: JobOffer?
        ): JobOfferBottomSheet {
            return JobOfferBottomSheet().apply {
                arguments = bundleOf(
                    "JOB_OFFER_ARGUMENT_KEY" to Argument(profile, jobOffer)
                )
            }
        }
    }

    interface JobOfferActionListener {
        /** 채용 제안 상세 버튼 선택 */
        fun onClickJobOfferDetail(jobOffer: JobOffer?)

        /** 나중에 볼게요 버튼 선택 */
        fun onClickJobOfferLater()
    }
}

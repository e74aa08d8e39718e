/*
 * Shows a bottom sheet that cannot be cancelled, opened after the job-seeking status changes,
 * offering to open the expert-profile tab of MyProfileActivity or to keep browsing job postings.
 * getInstance packs the profile id and status into a parcelable Argument. onViewCreated reads that
 * Argument back, builds a log payload from it and binds both buttons. Each button logs a click
 * under the same event name with that payload before dismissing, and the move button also starts
 * the profile screen.
 */
package kr.co.lantadex.ui.career.main.bottomsheet

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerJobSeekingStatusChangedBottomSheetBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.ui.myprofile.MyProfileActivity
import kr.co.lantadex.ui.myprofile.MyProfileTab
import kr.co.lantadex.util.intent.ActivityStarter

class CareerJobSeekingStatusChangedBottomSheet : BottomSheetDialogFragment() {

    private var binding: CareerJobSeekingStatusChangedBottomSheetBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null outside
     * the view's lifetime.
     */
    private val getBinding get() = binding!!
    private var payload: Payload? = null
    private val logger = PayloadLogger(KINDLY_EVENT_NAME)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CareerJobSeekingStatusChangedBottomSheetBinding.inflate(
            inflater,
            container,
            false
        )
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close the sheet, so only the two buttons dismiss
        // it.
        this.isCancelable = false

        // Without the argument the sheet closes at once and returns early, so no payload is built
        // and no buttons are bound.
        val argument = arguments?.getParcelable<Argument>(ARGUMENT_KEY) ?: run {
            dismiss()
            return
        }
        buildPayload(argument.profileId, argument.jobSeekingStatus)
        bindButtons()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Both values are null when getInstance received a null profile. The built payload is stored
     * once and reused by every click log.
     */
    private fun buildPayload(profileId: Long?, jobSeekingStatus: String?) {
        payload = LogPayloadBuilder()
            .addOrNull(OPEN_PROFILE_ID, profileId)
            .addOrNull(JOB_SEEKING_STATUS, jobSeekingStatus)
            .build()
    }

    private fun bindButtons() {
        getBinding.btnMove.setOnClickListener {
            // Logs first, then navigates with the clicked view's context, and only then dismisses
            // the sheet.
            logger.log(CLICK, MOVE_PROFILE, payload)
            goToProfile(it.context)
            dismiss()
        }

        getBinding.btnContinue.setOnClickListener {
            logger.log(CLICK, CONTINUE_LOOKING_JOB_POSTING, payload)
            dismiss()
        }
    }

    private fun goToProfile(context: Context) {
        val intent = MyProfileActivity.newIntent(context, MyProfileTab.EXPERT_PROFILE)
        ActivityStarter.startActivity(context, intent)
    }

    companion object {
        private const val KINDLY_EVENT_NAME = "crJobPostingJobSeekingStatusPopUp"
        private const val CLICK = "click"
        private const val OPEN_PROFILE_ID = "open_profile_id"
        private const val JOB_SEEKING_STATUS = "job_seeking_status"
        private const val MOVE_PROFILE = "goToProfile"
        private const val CONTINUE_LOOKING_JOB_POSTING = "browseJobPostings"
        private const val ARGUMENT_KEY = "CAREER_PROFILE_OPENED_MESSAGE_ARGUMENT"

        /**
         * A null profile still yields an Argument, with both fields null, so the sheet opens
         * normally.
         */
        fun getInstance(profile: ExpertProfile?): CareerJobSeekingStatusChangedBottomSheet {
            return CareerJobSeekingStatusChangedBottomSheet().apply {
                arguments = bundleOf(ARGUMENT_KEY to Argument(profile?.id, profile?.jobSeekingStatus))
            }
        }
    }

    /**
     * Parcelable so the Argument can live in the fragment's arguments Bundle and survive fragment
     * recreation.
     */
    @Parcelize
    data class Argument(
        val profileId: Long?,
        val jobSeekingStatus: String?,
    ) : Parcelable
}

/*
 * Bottom sheet that prompts the user to open their profile for job seeking. Its logic lives in a
 * JobSeekingBottomSheetPresenter, which is built with this fragment as its view. onViewCreated
 * hands the presenter the profile taken from the arguments. The overridden
 * JobSeekingBottomSheetView methods give the presenter ways to dismiss the sheet, wire the
 * buttons, toggle loading, show errors, open the status-changed sheet and launch screens. A Career
 * returned from career creation comes back through an activity-result launcher and is forwarded to
 * the presenter. showAtJobSeekingNone shows the sheet only when a status check and a stored
 * last-seen time allow it.
 */
package kr.co.lantadex.ui.career.main.bottomsheet

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerJobSeekingStatusInducementBottomSheetBinding
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.ui.expert.create.career.CreateCareerWithoutDescriptionActivity
import kr.co.lantadex.ui.myprofile.MyProfileActivity
import kr.co.lantadex.ui.myprofile.MyProfileTab
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.decoration.Toasts
import kr.co.lantadex.util.intent.ActivityStarter
import java.util.Date

class CareerJobSeekingStatusInducementBottomSheet : BottomSheetDialogFragment(), JobSeekingBottomSheetPresenter.JobSeekingBottomSheetView {

    private var binding: CareerJobSeekingStatusInducementBottomSheetBinding? = null
    private val getBinding get() = binding!!

    private lateinit var presenter: JobSeekingBottomSheetPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CareerJobSeekingStatusInducementBottomSheetBinding.inflate(
            inflater,
            container,
            false
        )
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.isCancelable = false
        // The presenter is created before the argument check, so the lateinit is set even when the
        // sheet dismisses itself. onDestroyView can then call presenter.onDestroyView without
        // failing.
        presenter = JobSeekingBottomSheetPresenter(this)
        arguments?.getParcelable<Argument>(ARGUMENT_KEY)?.run {
            presenter.onViewCreated(this.profile)
        } ?: run {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroyView()
        binding = null
    }

    override fun hideBottomSheet() {
        dismiss()
    }

    override fun initInputListener() {
        getBinding.btnConfirm.setOnClickListener {
            presenter.onClickProfileOpen()
        }

        getBinding.btnLater.setOnClickListener {
            presenter.onClickLater()
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // The confirm button and the loading box swap visibility. INVISIBLE keeps the hidden one's
        // layout space, so the sheet does not resize.
        getBinding.btnConfirm.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        getBinding.boxLoading.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
    }

    override fun showToast(throwable: Throwable) {
        Toasts.showShort(context, throwable.message)
    }

    override fun showProfileOpenedMessageBottomSheet(profile: ExpertProfile?) {
        CareerJobSeekingStatusChangedBottomSheet.getInstance(profile).show(parentFragmentManager, CareerJobSeekingStatusChangedBottomSheet::class.java.simpleName)
    }

    override fun goToCreateCareerWithoutDescriptionActivity(profile: ExpertProfile?) {
        createCareerResultLauncher.launch(CreateCareerWithoutDescriptionActivity.newIntent(requireContext(), profile, null))
    }

    override fun goToMyProfileActivity() {
        val intent = MyProfileActivity.newIntent(requireContext(), MyProfileTab.EXPERT_PROFILE)
        ActivityStarter.startActivity(context, intent)
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment starts, as
     * AndroidX requires. If the result has no data or no Career extra, for example after a cancel,
     * the presenter is not called.
     */
    private val createCareerResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.data?.getParcelableExtra<Career>("CREATE_CAREER_WITHOUT_DESCRIPTION_RESULT")?.let { career ->
            presenter.onCreateCareerActivityResult(career)
        }
    }

    // Shows the sheet only for inactive or undecided job seekers, once 7 days have passed since it was last seen.
    fun showAtJobSeekingNone(manager: FragmentManager, status: String?, tag: String?) {
        // Any other status, including null, fails this check and the sheet is not shown.
        val isJobSeekingNone = status == "inactive" || status == "to_be_determined"
        // When nothing is stored, the 0L default makes lastSeenAt the epoch.
        val lastSeenAt = Date(SessionPreferences2.getLong("CAREER_INDUCE_PROFILE_OPEN_LAST_SEEN_AT", 0L))
        if (isJobSeekingNone && (DateUtils.diffDayFromCurrent(lastSeenAt) >= 7)) {
            // If either condition fails, nothing is shown and the fragment is never attached.
            super.show(manager, tag)
        }
    }

    companion object {
        private const val ARGUMENT_KEY = "CAREER_JOB_SEEKING_STATUS_INDUCEMENT_ARGUMENT_KEY"

        fun getInstance(profile: ExpertProfile): CareerJobSeekingStatusInducementBottomSheet {
            return CareerJobSeekingStatusInducementBottomSheet().apply {
                arguments = bundleOf(ARGUMENT_KEY to Argument(profile))
            }
        }
    }

    @Parcelize
    data class Argument(
        val profile: ExpertProfile
    ) : Parcelable
}

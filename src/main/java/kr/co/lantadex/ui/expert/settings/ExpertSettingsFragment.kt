/*
 * Shows the expert's job-seeking settings as the passive view of JobSeekingStatusPresenter.
 * Clicks, toggle changes, back presses and ExpertProfile events go to the presenter. The presenter
 * answers through the view methods to set checks, colors, visibility and dialogs, and to navigate.
 * The presenter is built in onCreateView from the Argument parcel, so it exists before
 * onViewCreated and the listener setup use it.
 */
package kr.co.lantadex.ui.expert.settings

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import com.lantadex.util.throttleClick
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertSettingsBinding
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.ui.expert.settings.blacklist.ExpertSearchBlacklistSettingFragment
import kr.co.lantadex.ui.expert.update.career.CareerEditActivity
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.scheduler.AppSchedulers

class ExpertSettingsFragment : BaseFragment(),
    HorizontalButtonAreaListener,
    JobSeekingStatusPresenter.JobSeekingStatusView {
    private var _binding: ExpertSettingsBinding? = null
    /**
     * The binding is non-null only between onCreateView and onDestroyView; the !! getter throws
     * outside that window.
     */
    private val binding: ExpertSettingsBinding
        get() = _binding!!
    /**
     * Assigned in setupPresenter during onCreateView; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: JobSeekingStatusPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ExpertSettingsBinding.inflate(inflater, container, false)
        // The presenter is created before the root is returned, so onViewCreated can call
        // presenter.onViewCreated.
        setupPresenter(savedInstanceState)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onBackPressed() {
        super.onBackPressed()
        presenter.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    private fun setupPresenter(savedInstanceState: Bundle?) {
        // A saved state is read first, falling back to the fragment arguments
        val argument = if (savedInstanceState != null) {
            // When neither bundle holds an Argument under KEY_ARGUMENT, the elvis chain ends in
            // IllegalArgumentException.
            savedInstanceState.getParcelable<Argument>(KEY_ARGUMENT)
                ?: arguments?.getParcelable<Argument>(KEY_ARGUMENT)
        } else {
            arguments?.getParcelable<Argument>(KEY_ARGUMENT)
        } ?: throw IllegalArgumentException()
        val expertProfile = argument.expertProfile
        val campaign = argument.campaign
        // Each onCreateView builds new schedulers and a new presenter, so presenter state does not
        // outlive the view.
        val schedulers = AppSchedulers()

        // The presenter gets the fragment's subscription and this fragment as its view.
        presenter = JobSeekingStatusPresenter(
            schedulers,
            expertProfile,
            campaign,
            subscription,
            this
        )
    }

    override fun initToolbar() {
        ToolbarConfiguration.newInstance(activity).apply {
            setTitle(R.string.expert_profile_settings_title)
            setNavigationIcon(R.drawable.icon_arrow_left_m)
            setNavigationListener { onBack() }
        }
    }

    override fun initViewListeners() {
        with(binding) {
            // The job-offer box has no click listener here; its toggle callback is set in
            // setViewArguments.
            boxBlackList.throttleClick {
                presenter.onClickSearchBlackList()
            }

            boxSeekingStatusPassive.throttleClick {
                presenter.onClickSeekingStatusPassive()
            }

            boxSeekingStatusActive.throttleClick {
                presenter.onClickSeekingStatusActive()
            }
        }
    }

    override fun initEventListeners() {
        // Each ExpertProfile delivered by subscribeData is passed to the presenter so it can
        // refresh the screen from the new profile.
        subscribeData(ExpertProfile::class.java) { presenter.onExpertProfileChanged(it) }
    }

    override fun setViewArguments() {
        with(binding) {
            boxJobOfferReception.setArgument(
                leftArgument = ListMenuItem.LeftArgument.Title2Line(
                    getString(R.string.expert_profile_settings_job_offer_reception_title),
                    getString(R.string.expert_profile_settings_job_offer_reception_sub_title)
                ),
                rightArgument = ListMenuItem.RightArgument.Toggle { isChecked ->
                    presenter.onJobOfferReceptionToggleCheckedChanged(isChecked)
                }
            )

            boxBlackList.setArgument(
                leftArgument = ListMenuItem.LeftArgument.Title2Line(
                    getString(R.string.expert_profile_settings_blacklist_title),
                    getString(R.string.expert_profile_settings_blacklist_sub_title)
                ),
                rightArgument = ListMenuItem.RightArgument.Arrow
            )
        }
    }

    override fun showSearchBlackListView(expertProfile: ExpertProfile, campaign: String?) {
        // The same profile and campaign are passed on, so the blacklist screen uses the same data
        // as this one.
        activityFrag.addFragment(ExpertSearchBlacklistSettingFragment.newInstance(expertProfile, campaign), true)
    }

    override fun checkJobSeekingStatusToggle(isChecked: Boolean) {
        // The current argument is read, and if it is a Toggle its checked flag is changed in
        // place. It is then assigned back, so the new state goes through the rightArgument setter.
        // A non-Toggle argument is assigned back unchanged.
        val rightArgument = binding.boxJobOfferReception.rightArgument
        if (rightArgument is ListMenuItem.RightArgument.Toggle) {
            rightArgument.checked = isChecked
        }
        binding.boxJobOfferReception.rightArgument = rightArgument
    }

    override fun setBoxSeekingStatusActiveVisibility(isVisible: Boolean) {
        binding.boxSeekingStatusActive.isVisible = isVisible
    }

    override fun setBoxSeekingStatusPassiveVisibility(isVisible: Boolean) {
        binding.boxSeekingStatusPassive.isVisible = isVisible
    }

    override fun showCareersEmptyDialog() {
        val title = getString(R.string.expert_profile_settings_empty_career)
        val positive = getString(R.string.word_input)
        val negative = getString(R.string.word_cancel)

        // The fragment implements HorizontalButtonAreaListener; its positive and negative
        // callbacks below handle this dialog's buttons.
        AlertDialogBuilder()
            .setTitleArgument(TitleArgument.Center(title = title))
            .setButtonArgument(ButtonArea.Horizontal(positive, negative))
            .show(childFragmentManager, null)
    }

    override fun setJobSeekingStatusActiveTextColor(colorRes: Int) {
        // ContextCompat.getColor turns the color resource id from the presenter into a color int.
        binding.txtSeekingStatusActive.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    override fun setJobSeekingStatusPassiveTextColor(colorRes: Int) {
        binding.txtSeekingStatusPassive.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    override fun checkJobSeekingStatusActive(isChecked: Boolean) {
        // The presenter sets both check boxes, keeping the active and passive choices consistent.
        binding.checkSeekingStatusActive.setCheckedSilently(isChecked)
    }

    override fun checkJobSeekingStatusPassive(isChecked: Boolean) {
        binding.checkSeekingStatusPassive.setCheckedSilently(isChecked)
    }

    override fun finish() {
        // Finishing closes the host activity, not only this fragment.
        activityFrag.finish()
    }

    override fun goToCareerEditActivity(careerId: Long, campId: Long?, careerCampaign: String?) {
        // campId is passed as jobCategoryId and careerCampaign as jobSeekingStatus. The log
        // category and label are fixed values for this entry point.
        ActivityStarter.startActivity(
            context, CareerEditActivity.newIntent(
                context,
                careerId,
                jobCategoryId = campId,
                jobSeekingStatus = careerCampaign,
                logCategory = "peSetting",
                logLabel = "add"
            )
        )
    }

    override fun onClickPositiveFromHorizontalModuleDialog(dialog: Dialog) {
        dialog.let {
            // The presenter is notified before the dialog is dismissed.
            presenter.onClickPositiveFromCareersEmptyDialog()
            dialog.dismiss()
        }
    }

    override fun onClickNegativeFromHorizontalModuleDialog(dialog: Dialog) {
        // Cancel only dismisses; the presenter is not told.
        dialog.let { dialog.dismiss() }
    }

    @Parcelize
    data class Argument(
        val expertProfile: ExpertProfile,
        val campaign: String?
    ) : Parcelable

    companion object {
        private const val KEY_ARGUMENT = "EXPERT_PROFILE_SETTING_FRAGMENT_ARGUMENT_KEY"

        fun newInstance(profile: ExpertProfile, campaign: String? = null): ExpertSettingsFragment {
            return ExpertSettingsFragment().apply {
                // Stored under KEY_ARGUMENT, which setupPresenter reads back when the saved state
                // has none.
                arguments = bundleOf(KEY_ARGUMENT to Argument(profile, campaign))
            }
        }
    }
}

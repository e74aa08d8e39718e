/*
 * Shows the basic-plan product guide as a passive view driven by TeamProductGuidePresenter.
 * newInstance packs the team, colleague stacks and both payloads into one parcelable Argument.
 * onViewCreated unpacks that Argument and hands each field to the presenter. The presenter then
 * calls back the set and show methods to hide the premium option rows, fill the two counts, toggle
 * the description and button, and wire the button. A button click goes to the presenter, and the
 * dialog's confirm button reports back to it. showTeamCreateFragment is the exit into team
 * creation.
 */
package kr.co.lantadex.ui.teams.team.guide

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.TeamProductGuideBasicBinding
import kr.co.lantadex.data.entity.log.team.TeamFromPayload
import kr.co.lantadex.data.entity.log.team.TeamLandingPayload
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.teams.team.create.TeamCreateFragment
import kr.co.lantadex.util.AppDialog

class TeamProductGuideBasicFragment : BaseFragment(), TeamProductGuidePresenter.View2 {

    companion object {
        const val TEAM_PRODUCT_GUIDE_BASIC_ARGUMENT_KEY = "TEAM_PRODUCT_GUIDE_BASIC_ARGUMENT_KEY"
        fun newInstance(
            team: Team?,
            colleagueStacks: List<Stack>?,
            fromPayload: TeamFromPayload?,
            landingPayload: TeamLandingPayload?
        ) = TeamProductGuideBasicFragment().apply {
            // All four values are stored under a single key as one Argument, so onViewCreated
            // reads them back with one lookup; any of them may be null.
            arguments = bundleOf(
                TEAM_PRODUCT_GUIDE_BASIC_ARGUMENT_KEY to Argument(
                    team, colleagueStacks, fromPayload, landingPayload
                )
            )
        }
    }

    @Parcelize
    data class Argument(
        val team: Team?,
        val colleagueStacks: List<Stack>?,
        val fromPayload: TeamFromPayload?,
        val landingPayload: TeamLandingPayload?
    ) : Parcelable

    /**
     * Non-null accessor over binding, valid only from onCreateView until onDestroyView; outside
     * that window the !! throws NullPointerException.
     */
    private val initFields get() = binding!!
    private var binding: TeamProductGuideBasicBinding? = null
    /**
     * Never assigned in this class; it must be set before onViewCreated runs, or reading the
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: TeamProductGuidePresenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = TeamProductGuideBasicBinding.inflate(inflater, container, false)
        return initFields.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the fragment has no arguments or was not built through newInstance; every
        // value passed to the presenter is then null.
        val argument = arguments?.getParcelable<Argument>(TEAM_PRODUCT_GUIDE_BASIC_ARGUMENT_KEY)
        presenter.onViewCreated(
            argument?.team,
            argument?.colleagueStacks,
            argument?.fromPayload,
            argument?.landingPayload
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on, for example on the back stack.
        binding = null
    }

    /**
     * Each option text and icon pair is set to INVISIBLE, which keeps its layout space so the box
     * does not collapse; only the premium-unavailable notice is shown.
     */
    override fun setTxtOptionsVisibility() {
        with(initFields.boxProductGuide) {
            txtNotifyCreatedMemo.visibility = View.INVISIBLE
            imgNotifyCreatedMemo.visibility = View.INVISIBLE

            txtUseMap.visibility = View.INVISIBLE
            imgUseMap.visibility = View.INVISIBLE

            txtExportToFile.visibility = View.INVISIBLE
            imgExportToFile.visibility = View.INVISIBLE

            txtUseCallerId.visibility = View.INVISIBLE
            imgUseCallerId.visibility = View.INVISIBLE

            txtSaveToContact.visibility = View.INVISIBLE
            imgSaveToContact.visibility = View.INVISIBLE

            txtManagePermission.visibility = View.INVISIBLE
            imgManagePermission.visibility = View.INVISIBLE

            txtRestoreDeletedStack.visibility = View.INVISIBLE
            imgRestoreDeletedStack.visibility = View.INVISIBLE

            txtUseOpenApi.visibility = View.INVISIBLE
            imgUseOpenApi.visibility = View.INVISIBLE

            txtPremiumUnavailable.visibility = View.VISIBLE
        }
    }

    // The value is used as a string resource id
    override fun setTxtAvailableTeamsCount(count: Int) {
        initFields.boxProductGuide.txtAvailableTeamsCount.setText(count)
    }

    // The value is used as a string resource id
    override fun setTxtAvailableStacksCount(count: Int) {
        initFields.boxProductGuide.txtAvailableStacksCount.setText(count)
    }

    override fun setTxtCurrentProductDescriptionVisibility(visible: Boolean) {
        // GONE, unlike the INVISIBLE used for the option rows, removes the view from layout
        // entirely.
        initFields.txtCurrentProductDescription.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setBtnUseBasicVisibility(visible: Boolean) {
        initFields.btnUseBasic.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setBtnUseBasicDescriptionListener() {
        // Only forwards the click; what follows is decided by the presenter.
        initFields.btnUseBasic.setOnClickListener { presenter.onClickUseBasicButton() }
    }


    override fun showDowngradeToBasicConfirmDialog() {
        // Only a positive button is configured here, and confirming it forwards to the presenter.
        AppDialog.DialogBuilder(context)
            .setTitle(R.string.team_product_guide_downgrade_to_basic_confirm_dialog_title)
            .setMessage(R.string.team_product_guide_downgrade_to_basic_confirm_dialog_message)
            .setPositiveButtonText(R.string.word_confirm)
            .setPositiveButtonListener { presenter.onClickDowngradeToBasicConfirmButton() }
            .build().also { showDialog(it) }
    }

    override fun showTeamCreateFragment(stacks: List<Stack>?, payload: TeamLandingPayload?) {
        with(activity) {
            // Opens team creation with the plan label "basic" and the given stacks and landing
            // payload.
            addFragment(
                TeamCreateFragment.newInstance("basic", stacks, payload), true
            )
        }
    }
}

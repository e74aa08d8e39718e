/*
 * Renders the team-creation form and forwards every input event to a TeamCreatePresenter. The
 * presenter calls back through the TeamCreateView methods to set text, error states, visibility
 * and the complete button, and to open the next screens. newInstance packs its arguments into one
 * Parcelable bundle entry, which onViewCreated unpacks and hands to the presenter. The binding
 * lives only between onCreateView and onDestroyView, so the view setters throw outside that
 * window. presenter must be assigned before onViewCreated runs.
 */
package kr.co.lantadex.ui.teams.team.create

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import com.dranotra.designsystem.component.input2.Input2TextState
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.TeamCreateBinding
import kr.co.lantadex.data.entity.log.team.TeamLandingPayload
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.teams.team.invite.TeamInviteActivity
import kr.co.lantadex.ui.teams.teambook.SharebookActivity
import kr.co.lantadex.ui.teams.teambook.stack.SharebookTab
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.web.WebViewNavigator

class TeamCreateFragment : BaseFragment(), TeamCreatePresenter.TeamCreateView {

    companion object {
        /**
         * Single key used both when packing the Argument in newInstance and when reading it back
         * in onViewCreated.
         */
        private const val TEAM_CREATE_ARGUMENT_KEY = "TEAM_CREATE_ARGUMENT_KEY"

        /**
         * grade and colleagueStacks default to null, but payload has no default and must always be
         * passed, even as null.
         */
        @JvmStatic
        fun newInstance(
            grade: String? = null,
            colleagueStacks: List<Stack>? = null,
            payload: TeamLandingPayload?
        ): TeamCreateFragment {
            return TeamCreateFragment().apply {
                arguments = bundleOf(
                    TEAM_CREATE_ARGUMENT_KEY to Argument(
                        grade = grade,
                        colleagueStacks = colleagueStacks,
                        landingPayload = payload
                    )
                )
            }
        }
    }

    @Parcelize
    data class Argument(
        val grade: String?,
        val colleagueStacks: List<Stack>?,
        val landingPayload: TeamLandingPayload?
    ) : Parcelable

    private var binding: TeamCreateBinding? = null
    /**
     * checkNotNull throws IllegalStateException whenever binding is null, that is before
     * onCreateView or after onDestroyView.
     */
    private val initFields get() = checkNotNull(binding)

    /**
     * Nothing in this class assigns it, so it must be set from outside before onViewCreated, or
     * the first access throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: TeamCreatePresenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the returned root is attached by the fragment manager,
        // not by the inflater.
        binding = TeamCreateBinding.inflate(inflater, container, false)
        return initFields.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If arguments or the key are absent, argument is null and the presenter receives three
        // nulls.
        val argument = arguments?.getParcelable<Argument>(TEAM_CREATE_ARGUMENT_KEY)
        presenter.onViewCreated(
            argument?.grade,
            argument?.colleagueStacks,
            argument?.landingPayload
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the views are destroyed, while the fragment object itself
        // may still be alive.
        binding = null
    }

    override fun initToolbar() {
        initFields.appBar
            .title(R.string.team_create_title)
            .navigationIcon(R.drawable.icon_arrow_left_m)
            .onNavigate { onBack() }
            .showBorder(true)
    }

    /**
     * Text changes pass the raw text to the presenter; focus changes are routed through the
     * private handlers below, which ignore the view.
     */
    override fun setOnChangeListeners() {
        initFields.rdsTeamName.doAfterTextChanged { teamName ->
            presenter.onTeamNameChanged(teamName)
        }
        initFields.rdsTeamName.setOnInputFocusChangeListener(::onTeamNameFocusChange)
        initFields.rdsNickname.doAfterTextChanged { nickname ->
            presenter.onNicknameChanged(nickname)
        }
        initFields.rdsNickname.setOnInputFocusChangeListener(::onNicknameFocusChange)

        initFields.txtPolicyAgreement.setOnClickListener(::onPolicyAgreementClick)
        initFields.boxPolicyAgreement.setOnClickListener(::onBoxPolicyAgreementClick)
        initFields.checkboxPolicyAgreement.setOnCheckedChangeListener(::onPolicyAgreementCheckedChange)

        initFields.rdsComplete.setOnClickListener(::onCompleteClick)
    }

    private fun onTeamNameFocusChange(view: View, focused: Boolean) {
        presenter.onTeamNameFocusChanged(focused)
    }

    private fun onNicknameFocusChange(view: View, focused: Boolean) {
        presenter.onNicknameFocusChanged(focused)
    }

    private fun onPolicyAgreementClick(view: View) {
        presenter.onClickPolicyAgreement()
    }

    private fun onBoxPolicyAgreementClick(view: View) {
        // Sends the checkbox state as it is at click time; tapping the box does not toggle the
        // checkbox here, so the presenter decides what happens next.
        presenter.onClickBoxPolicyAgreement(initFields.checkboxPolicyAgreement.isChecked)
    }

    private fun onPolicyAgreementCheckedChange(button: CompoundButton, checked: Boolean) {
        presenter.onIsPolicyAgreementCheckedChanged(checked)
    }

    private fun onCompleteClick(view: View) {
        presenter.onClickComplete()
    }

    override fun setTeamName(teamName: String) {
        initFields.rdsTeamName.text = teamName
    }

    override fun setTeamNameErrorText(errorText: String) {
        initFields.rdsTeamName.error = errorText
        initFields.rdsTeamName.textInput2State = Input2TextState.ERROR
    }

    /**
     * true only switches the state and keeps any error text already shown; false also clears the
     * message, unlike setTeamNameErrorText, which always sets both.
     */
    override fun setTeamNameErrorState(isError: Boolean) {
        if (isError) {
            initFields.rdsTeamName.textInput2State = Input2TextState.ERROR
        } else {
            initFields.rdsTeamName.error = ""
            initFields.rdsTeamName.textInput2State = Input2TextState.INACTIVE
        }
    }

    override fun setNicknameVisible(visible: Boolean) {
        // GONE removes the field from layout entirely rather than leaving an empty gap.
        initFields.rdsNickname.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setNickname(nickname: String) {
        initFields.rdsNickname.text = nickname
    }

    override fun setNicknameErrorText(errorText: String) {
        initFields.rdsNickname.error = errorText
        initFields.rdsNickname.textInput2State = Input2TextState.ERROR
    }

    override fun setNicknameErrorState(isError: Boolean) {
        if (isError) {
            initFields.rdsNickname.textInput2State = Input2TextState.ERROR
        } else {
            initFields.rdsNickname.error = ""
            initFields.rdsNickname.textInput2State = Input2TextState.INACTIVE
        }
    }

    override fun setBoxIsPolicyAgreementVisible(visible: Boolean) {
        initFields.boxPolicyAgreement.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setPolicyAgreement(policyAgreement: SpannableStringBuilder) {
        initFields.txtPolicyAgreement.text = policyAgreement
    }

    override fun setIsPolicyAgreementChecked(checked: Boolean) {
        initFields.checkboxPolicyAgreement.setCheckedSilently(checked)
    }

    override fun enableComplete(enable: Boolean) {
        initFields.rdsComplete.isEnabled = enable
    }

    override fun showTeamPolicyWebView(url: String) {
        // requireContext throws if the fragment is not attached at the moment the presenter asks
        // for the page.
        WebViewNavigator.navigate(requireContext(), url)
    }

    override fun showTeamInvitationActivity(team: Team, payload: TeamLandingPayload?) {
        // The extras are keyed by string literals that TeamInviteActivity must read with the same
        // names; COMPLETE_KEY is always true on this path.
        ActivityStarter.startActivity(
            context,
            Intent(context, TeamInviteActivity::class.java)
                .putExtra("TEAM_INTENT_KEY", team)
                .putExtra("COMPLETE_KEY", true)
                .putExtra("LOG_CATEGORY_KEY", "teamCreateInvite")
                .putExtra("LOG_LANDING_PAYLOAD_KEY", payload)
        )
    }

    override fun showTeamInvitationActivityWithSharebookActivity(
        team: Team,
        sharebookId: Long,
        payload: TeamLandingPayload?
    ) {
        // The sharebook intent comes first and the invite intent last. Under Android's
        // startActivities semantics, the invite screen appears on top with the sharebook beneath
        // it, so going back from the invite lands on the sharebook.
        ActivityStarter.startActivities(
            context,
            arrayOf(
                SharebookActivity.newIntent(
                    context,
                    team.id,
                    sharebookId,
                    SharebookTab.STACK,
                    true,
                    null,
                    payload
                ),
                Intent(context, TeamInviteActivity::class.java)
                    .putExtra("TEAM_INTENT_KEY", team)
                    .putExtra("COMPLETE_KEY", true)
                    .putExtra("LOG_CATEGORY_KEY", "teamCreateInvite")
                    .putExtra("LOG_LANDING_PAYLOAD_KEY", payload)
            )
        )
    }

    /**
     * Unlike the combined path above, which passes null, this one forwards colleagueNames to the
     * sharebook screen and opens no invite screen.
     */
    override fun goToSharebookActivity(
        teamId: Long,
        sharebookId: Long,
        colleagueNames: Array<String>,
        payload: TeamLandingPayload?
    ) {
        ActivityStarter.startActivity(
            context,
            SharebookActivity.newIntent(
                context,
                teamId,
                sharebookId,
                SharebookTab.STACK,
                true,
                colleagueNames,
                payload
            )
        )
    }
}

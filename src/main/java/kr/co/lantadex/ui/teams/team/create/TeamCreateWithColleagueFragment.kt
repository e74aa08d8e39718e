/*
 * A passive form view for creating a team with colleagues, driven entirely by
 * TeamCreateWithColleaguePresenter. newInstance packs the colleague stacks and optional landing
 * payload into one Parcelable Argument in the arguments bundle. onViewCreated unpacks it and hands
 * both values to the presenter. From then on, listeners forward every user input to the presenter,
 * which calls back the setters and navigation methods here. The binding exists only between
 * onCreateView and onDestroyView, and the presenter must be assigned before onViewCreated runs.
 */
package kr.co.lantadex.ui.teams.team.create

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import kr.co.lantadex.R
import kr.co.lantadex.binding.TeamCreateWithColleagueBinding
import kr.co.lantadex.data.entity.log.team.TeamLandingPayload
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.teams.team.settings.WebViewTeamProductActivity
import kr.co.lantadex.ui.teams.teambook.SharebookActivity
import kr.co.lantadex.ui.teams.teambook.stack.SharebookTab
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.web.WebViewNavigator

class TeamCreateWithColleagueFragment : BaseFragment(), TeamCreateWithColleaguePresenter.TeamCreateWithColleagueView {

    /**
     * Must be assigned from outside before onViewCreated, otherwise the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: TeamCreateWithColleaguePresenter

    /**
     * Nullable so it can be dropped in onDestroyView while the fragment instance itself lives on.
     */
    private var binding: TeamCreateWithColleagueBinding? = null
    /**
     * Throws a NullPointerException if a presenter callback arrives before onCreateView or after
     * onDestroyView.
     */
    private fun requireBinding() = binding!!

    companion object {
        private const val TEAM_CREATE_WITH_COLLEAGUE_ARGUMENT_KEY = "TEAM_CREATE_WITH_COLLEAGUE_ARGUMENT_KEY"

        /**
         * Both values travel under a single key, so they are restored together after process or
         * state recreation.
         */
        fun newInstance(
            colleagueStacks: List<Stack>,
            payload: TeamLandingPayload?,
        ) = TeamCreateWithColleagueFragment().apply {
            arguments = bundleOf(
                TEAM_CREATE_WITH_COLLEAGUE_ARGUMENT_KEY to Argument(
                    colleagueStacks,
                    payload
                )
            )
        }
    }

    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = TeamCreateWithColleagueBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is null when arguments are missing or the key is absent; the screen then ends
        // through onFinish instead of starting the presenter.
        val argument = arguments?.getParcelable<Argument>(TEAM_CREATE_WITH_COLLEAGUE_ARGUMENT_KEY)
        if(argument != null) {
            presenter.onViewCreated(argument.colleagueStacks, argument.landingPayload)
        } else {
            onFinish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases view references so the fragment does not keep the destroyed view hierarchy
        // alive.
        binding = null
    }

    override fun initToolbar() {
        requireBinding().appBar
            .title(R.string.team_create_title)
            .navigationIcon(R.drawable.icon_close_m)
            .onNavigate { onBack() }
            .showBorder(true)
    }

    override fun initDescription(description: String) {
        requireBinding().txtDescription.text = description
    }

    override fun setListeners() {
        requireBinding().apply {
            inputTeamName.setOnTextChangedListener { presenter.onTeamNameChanged(it) }
            inputTeamName.setOnFocusChangeListener { presenter.onTeamNameFocusChanged(it) }

            inputNickname.setOnTextChangedListener { presenter.onNicknameChanged(it) }
            inputNickname.setOnFocusChangeListener { presenter.onNicknameFocusChanged(it) }

            // Sends the checkbox's current state and leaves the decision about the new state to
            // the presenter.
            boxPolicyAgreement.setOnClickListener {
                presenter.onClickBoxPolicyAgreement(checkboxPolicyAgreement.isChecked)
            }
            txtPolicyAgreement.setOnClickListener {
                presenter.onClickPolicyAgreement()
            }
            // On Android this also fires when setIsPolicyAgreementChecked changes the value
            // programmatically, so the presenter is notified of its own updates.
            checkboxPolicyAgreement.setOnCheckedChangeListener { _, isChecked ->
                presenter.onIsPolicyAgreementCheckedChanged(isChecked)
            }

            txtGuide.setOnClickListener { presenter.onClickGuide() }

            btnComplete.setOnClickListener { presenter.onClickComplete() }
        }
    }

    override fun setTeamName(teamName: String) {
        requireBinding().inputTeamName.text = teamName
    }

    override fun setTeamNameErrorText(errorText: String) {
        requireBinding().inputTeamName.errorText = errorText
    }

    override fun setTeamNameErrorState(isError: Boolean) {
        requireBinding().inputTeamName.isErrorState = isError
    }

    override fun setNickname(nickname: String) {
        requireBinding().inputNickname.text = nickname
    }

    override fun setNicknameVisible(isVisible: Boolean) {
        requireBinding().inputNickname.isVisible = isVisible
    }

    override fun setNicknameErrorText(errorText: String) {
        requireBinding().inputNickname.errorText = errorText
    }

    override fun setNicknameErrorState(isError: Boolean) {
        requireBinding().inputNickname.isErrorState = isError
    }

    override fun setBoxIsPolicyAgreementVisible(isVisible: Boolean) {
        requireBinding().boxPolicyAgreement.isVisible = isVisible
    }

    override fun setIsPolicyAgreementChecked(isChecked: Boolean) {
        requireBinding().checkboxPolicyAgreement.isChecked = isChecked
    }

    override fun goToWebProductGuideActivity() {
        ActivityStarter.startActivity(
            context,
            Intent(context, WebViewTeamProductActivity::class.java)
        )
    }

    override fun goToTeamPolicyWebView(url: String) {
        WebViewNavigator.navigate(context, url)
    }

    override fun goToSharebookActivity(
        teamId: Long,
        sharebookId: Long,
        colleagueNames: Array<String>,
        landingPayload: TeamLandingPayload?,
    ) {
        // Opens the sharebook on its STACK tab and passes the colleague names and landing payload
        // through unchanged.
        ActivityStarter.startActivity(
            context,
            SharebookActivity.newIntent(
                context,
                teamId,
                sharebookId,
                SharebookTab.STACK,
                true,
                colleagueNames,
                landingPayload,
            )
        )
    }

    override fun enableComplete(isEnabled: Boolean) {
        requireBinding().btnComplete.isEnabled = isEnabled
    }
    /**
     * Uses a hand-written Parcel layout: an int count, then each Stack as a parcelable, then an
     * int presence flag followed by the payload's fields when the flag is 1. For example, two
     * stacks and no payload are written as 2, stack, stack, 0.
     */
    data class Argument(
        val colleagueStacks: List<Stack>,
        val landingPayload: TeamLandingPayload?,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Argument> =
                object : Parcelable.Creator<Argument> {
                    override fun createFromParcel(source: Parcel): Argument {
                        // The reads must follow exactly the order writeToParcel writes, or every
                        // later field is misread.
                        val numberOfStacks = source.readInt()
                        // readParcelable can return null, so the list starts out typed as Stack?.
                        val stacks = (0 until numberOfStacks).mapTo(mutableListOf<Stack?>()) {
                            source.readParcelable<Stack>(Argument::class.java.classLoader)
                        }

                        // The cast does not check elements, so a null read here would only surface
                        // later when the list is used.
                        @Suppress("UNCHECKED_CAST")
                        return Argument(
                            stacks as List<Stack>,
                            if(source.readInt() == 0) null else TeamLandingPayload.CREATOR.createFromParcel(
                                source
                            )
                        )
                    }

                    override fun newArray(size: Int): Array<Argument?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.apply {
                // The count goes first so createFromParcel knows how many stacks to read.
                writeInt(colleagueStacks.size)
                colleagueStacks.forEach { writeParcelable(it, flags) }

                if(landingPayload == null)
                    writeInt(0)
                else {
                    writeInt(1)
                    // Writes the payload inline without its class name, which is why the reader
                    // calls TeamLandingPayload.CREATOR directly.
                    landingPayload.writeToParcel(dest, flags)
                }
            }
        }
    }
}

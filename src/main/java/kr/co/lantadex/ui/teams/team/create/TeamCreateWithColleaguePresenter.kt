/*
 * Drives a screen that creates a team together with chosen colleagues. The team name and nickname
 * come pre-filled from the master stack's main card. The presenter keeps the team name, nickname
 * and policy agreement as fields and re-checks the complete button after each change.
 * onViewCreated must run first because it stores the colleague stacks and landing payload that
 * completion later uses. On completion it checks the inputs, then zips a policy-setting write with
 * team creation; onTeamCreated logs, opens the default shared book if there is one, and finishes
 * the view.
 */
package kr.co.lantadex.ui.teams.team.create

import com.lantadex.util.StringUtils
import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.common.constant.RememberUrls as UrlConstant
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.log.team.TeamLandingPayload
import kr.co.lantadex.data.entity.log.team.TeamPayload
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.data.entity.user.Setting
import kr.co.lantadex.data.helper.guidemail.TeamHelper
import kr.co.lantadex.data.helper.user.AccountHelper
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.teams.TeamLogger
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class TeamCreateWithColleaguePresenter(
    subscription: CompositeSubscription,
    private val view: TeamCreateWithColleagueView,
    private val resources: ResourceProvider,
    private val scheduler: SchedulerProvider,
    private val userHelper: AccountHelper,
    private val teamHelper: TeamHelper
) : BasePresenter(subscription, view) {

    private val tracker = TeamLogger("teamCreate")

    /**
     * Hold the text as typed, untrimmed; blank checks treat whitespace-only input as missing.
     */
    private var teamName: String? = null
    private var nickname: String? = null
    /**
     * Local checkbox state. The stored preference is read separately through isPolicyAgreed(), and
     * either one counts as agreement.
     */
    private var isPolicyAgreed = false

    private var landingPayload: TeamLandingPayload? = null
    /**
     * Supplies user ids for team creation and names for the shared-book screen.
     */
    private var colleagueStacks: List<Stack> = emptyList()

    fun onViewCreated(colleagueStacks: List<Stack>, payload: TeamLandingPayload?) {
        this.colleagueStacks = colleagueStacks
        this.landingPayload = payload

        view.initToolbar()
        // 선택된 동료카드 이름을 전부 나열
        val description = colleagueStacks.joinToString(", ") {
            String.format(
                    resources.getString(R.string.team_create_with_colleague_description_name),
                    it.mainCard.fullName
            )
        }.plus(resources.getString(R.string.team_create_with_colleague_description))
        view.initDescription(description)

        view.setListeners()
        val masterCard = StackService.getMaster()?.mainCard
        // The company on the master card becomes the default team name. The view only receives it
        // when it is non-empty.
        teamName = masterCard?.data?.company

        if (StringUtils.isNotNullNorEmpty(teamName)) {
            view.setTeamName(teamName ?: "")
        }
        nickname = masterCard?.fullName
        // The nickname input is shown only when the master card gives no usable full name.
        view.setNicknameVisible(nickname.isNullOrBlank())

        // When agreement is already stored, the field starts true and the agreement box is hidden.
        isPolicyAgreed = isPolicyAgreed()
        view.setBoxIsPolicyAgreementVisible(!isPolicyAgreed)

        // Run once here so the button reflects the pre-filled values before any input.
        updateCompleteState()

        // 자동 닉네임 등록: autoNickname vs selfNickname
        tracker.log("entry", getNicknameSource(), payload)
    }

    fun onTeamNameChanged(name: String?) {
        // Non-empty input clears the error. Empty input does not set it; that happens only when
        // focus is lost.
        if (StringUtils.isNotNullNorEmpty(name)) {
            view.setTeamNameErrorState(false)
        }
        teamName = name
        updateCompleteState()
    }

    fun onTeamNameFocusChanged(hasFocus: Boolean) {
        if (hasFocus) return
        // Whitespace-only text resets the field to empty and shows the error. Otherwise the
        // trimmed text is written back to the view.
        if (teamName.isNullOrBlank()) {
            view.setTeamName("")
            view.setTeamNameErrorText(
                    resources.getString(R.string.team_create_team_name_invalid_message)
            )
        } else {
            view.setTeamName(teamName?.trim() ?: "")
            view.setTeamNameErrorState(false)
        }
    }

    fun onNicknameChanged(name: String?) {
        if (!name.isNullOrEmpty()) {
            view.setNicknameErrorState(false)
        }
        nickname = name
        updateCompleteState()
    }

    fun onNicknameFocusChanged(hasFocus: Boolean) {
        if (hasFocus) return
        // Same blank handling as for the team name, applied to the nickname.
        if (nickname.isNullOrBlank()) {
            view.setNickname("")
            view.setNicknameErrorText(
                    resources.getString(R.string.team_create_team_nickname_invalid_message)
            )
        } else {
            view.setNickname(nickname?.trim() ?: "")
            view.setNicknameErrorState(false)
        }
    }

    fun onClickBoxPolicyAgreement(isPolicyAgreementChecked: Boolean) {
        // Sends the inverse of the current checked state to the view. The isPolicyAgreed field
        // itself changes only in onIsPolicyAgreementCheckedChanged.
        view.setIsPolicyAgreementChecked(!isPolicyAgreementChecked)
        updateCompleteState()
    }

    fun onClickPolicyAgreement() {
        view.goToTeamPolicyWebView(UrlConstant.getPageUrl("/terms/teambook"))
    }

    fun onIsPolicyAgreementCheckedChanged(isChecked: Boolean) {
        isPolicyAgreed = isChecked
        updateCompleteState()
    }

    fun onClickGuide() {
        view.goToWebProductGuideActivity()
    }

    fun onClickComplete() {
        if (teamName.isNullOrBlank()) {
            view.showToast(R.string.team_create_team_name_invalid_message)
            return
        }
        if (nickname.isNullOrBlank()) {
            view.showToast(R.string.team_create_team_nickname_invalid_message)
            return
        }
        // Passes when either the stored preference or the local checkbox is true.
        if (!isPolicyAgreed()&&!isPolicyAgreed) {
            view.showToast(R.string.team_create_policy_agreement_required)
            return
        }

        view.offView()
        // The book name is formatted from the untrimmed teamName.
        val teamBookName = String.format(resources.getString(R.string.team_create_team_book_default_name), teamName)

        // zip emits only after both calls emit, and an error from either goes to fail. The team is
        // created as "premium" with the colleagues' user ids.
        val createSubscription = Observable.zip(
                userHelper.putSetting("teambook_policy", "true"),
                teamHelper.create(teamName, teamBookName, "premium", nickname,
                        colleagueStacks.map { it.userId }),
                { setting: Setting, team: Team -> setting to team }
        ).toNetworkObservable(scheduler).subscribe(
                this::onTeamCreated,
                this::fail
        )

        // Kept in the CompositeSubscription handed to BasePresenter.
        SubscriptionUtils.add(createSubscription, subscription)
    }

    private fun onTeamCreated(pair: Pair<Setting, Team>) {
        val team = pair.second
        // The landing payload is logged only when present, followed by a TeamPayload carrying the
        // new team id.
        tracker.log("complete", getNicknameSource(), listOfNotNull(landingPayload) + TeamPayload(team.id))

        view.onView()
        view.showToast(R.string.team_created)

        // The first book flagged default is opened. If there is none, the screen finishes without
        // navigating.
        val sharebook = team.books.firstOrNull { book -> book.isDefault }
        if (sharebook != null) {
            val colleagueNames = colleagueStacks.map { it.name }.toTypedArray()
            view.goToSharebookActivity(team.id, sharebook.id, colleagueNames, landingPayload)
        }
        view.onFinish()
    }

    private fun updateCompleteState() {
        // Example: teamName "Sales" with nickname "  " disables the button, because a blank
        // nickname fails the check.
        view.enableComplete(
                StringUtils.isNotNullNorBlank(teamName) && StringUtils.isNotNullNorBlank(nickname)
                        && (isPolicyAgreed || isPolicyAgreed())
        )
    }

    private fun isPolicyAgreed(): Boolean {
        return SessionPreferences2.getBoolean("TEAMBOOK_POLICY_AGREE", false)
    }

    private fun getNicknameSource(): String {
        // Depends only on whether a master stack exists, not on whether the user edited the
        // nickname.
        return if (StackService.getMaster() != null) "autoNickname" else "selfNickname"
    }

    interface TeamCreateWithColleagueView : BasePresenter.BaseView2 {
        // UI
        fun initToolbar()
        fun initDescription(description: String)
        fun setListeners()
        fun setTeamName(name: String)
        fun setNickname(nickname: String)
        fun setNicknameVisible(isVisible: Boolean)
        fun setBoxIsPolicyAgreementVisible(isVisible: Boolean)
        fun setIsPolicyAgreementChecked(isChecked: Boolean)
        fun enableComplete(enable: Boolean)
        fun setTeamNameErrorState(on: Boolean)
        fun setTeamNameErrorText(text: String)
        fun setNicknameErrorState(on: Boolean)
        fun setNicknameErrorText(text: String)

        // Intent
        fun goToTeamPolicyWebView(url: String)
        fun goToWebProductGuideActivity()
        fun goToSharebookActivity(teamId: Long, sharebookId: Long, colleagueNames: Array<String>, payload: TeamLandingPayload?)
    }

}

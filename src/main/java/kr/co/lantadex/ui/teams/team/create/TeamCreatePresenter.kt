/*
 * Drives the team-creation screen, holding the team name, nickname and policy agreement state and
 * enabling the complete button only when all three are satisfied. onViewCreated must run first: it
 * stores the referrer, stacks and landing payload that later logging and creation read. It also
 * seeds the name and nickname from the master stack's main card. Edits, focus changes and checkbox
 * clicks from the view update the fields and re-check the complete state. On completion it zips a
 * settings write with the team-creation request, and the companion's onTeamCreated logs the result
 * and chooses the next screen.
 */
package kr.co.lantadex.ui.teams.team.create

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import com.lantadex.util.StringUtils
import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.common.constant.RememberUrls as UrlConstant
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.team.TeamCreatePayload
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
import rx.functions.Func2
import rx.subscriptions.CompositeSubscription

class TeamCreatePresenter(
    subscription: CompositeSubscription,
    private val view: TeamCreateView,
    private val resources: ResourceProvider,
    private val scheduler: SchedulerProvider,
    private val userHelper: AccountHelper,
    private val teamHelper: TeamHelper
) : BasePresenter(subscription, view) {

    interface TeamCreateView : BasePresenter.BaseView2 {

        fun initToolbar()
        fun setOnChangeListeners()

        fun setTeamName(name: String)
        fun setTeamNameErrorState(isError: Boolean)
        fun setTeamNameErrorText(text: String)

        fun setBoxIsPolicyAgreementVisible(isVisible: Boolean)

        fun setIsPolicyAgreementChecked(checked: Boolean)
        fun setPolicyAgreement(text: SpannableStringBuilder)
        fun showTeamPolicyWebView(url: String)

        fun setNicknameVisible(isVisible: Boolean)
        fun setNickname(nickname: String)
        fun setNicknameErrorState(isError: Boolean)
        fun setNicknameErrorText(text: String)

        fun enableComplete(enabled: Boolean)
        fun goToSharebookActivity(
            teamId: Long,
            shareBookId: Long,
            contacts: Array<String>,
            landingPayload: TeamLandingPayload?
        )

        fun showTeamInvitationActivity(team: Team, landingPayload: TeamLandingPayload?)
        fun showTeamInvitationActivityWithSharebookActivity(
            team: Team,
            shareBookId: Long,
            landingPayload: TeamLandingPayload?
        )
    }

    companion object {

        /**
         * Combiner for the zip in onClickComplete, keeping both results so the success handler can
         * read the created team.
         */
        private fun pairSettingWithTeam(setting: Setting, team: Team): Pair<Setting, Team> {
            return Pair(setting, team)
        }

        /**
         * Success handler for the create request. It logs "complete" with the new team's id
         * appended to the usual payloads, re-enables the view and toasts. It then routes: with a
         * default book and non-empty stacks it opens the sharebook screen with the stack names as
         * contacts; with a default book but no stacks it opens invitation plus sharebook; with no
         * default book it opens invitation only.
         */
        private fun onTeamCreated(presenter: TeamCreatePresenter, result: Pair<Setting, Team>) {
            val team = result.second

            presenter.logger.log(
                "complete", presenter.getNicknameType(),
                presenter.buildLogPayloads(
                    presenter.referrer,
                    presenter.landingPayload
                ) + TeamPayload(team.id)
            )

            presenter.view.onView()
            presenter.view.showToast(R.string.team_created)
            // Only the first book flagged as default is used.
            val shareBook = team.books.firstOrNull { it.isDefault }
            if (shareBook != null) {
                val stacks = presenter.stacks
                if (stacks != null && stacks.isNotEmpty()) {
                    presenter.view.goToSharebookActivity(
                        team.id, shareBook.id,
                        stacks.map { it.name }.toTypedArray(),
                        presenter.landingPayload
                    )
                } else {
                    presenter.view.showTeamInvitationActivityWithSharebookActivity(
                        team, shareBook.id, presenter.landingPayload
                    )
                }
            } else {
                presenter.view.showTeamInvitationActivity(team, presenter.landingPayload)
            }
            presenter.view.onFinish()
        }
    }

    private val logger = TeamLogger("teamCreate")
    /**
     * These three are set only in onViewCreated and are read later by logging and creation.
     */
    private var referrer: String? = null
    private var stacks: List<Stack>? = null
    private var landingPayload: TeamLandingPayload? = null

    private var teamName: String? = null
    private var nickname: String? = null
    /**
     * Stays null until onViewCreated. It holds the on-screen agreement state, separate from the
     * stored preference read by isPolicyAgreed.
     */
    private var policyAgreed: Boolean? = null

    fun onViewCreated(
        referrer: String?,
        stacks: List<Stack>?,
        landingPayload: TeamLandingPayload?
    ) {
        this.referrer = referrer
        this.stacks = stacks
        this.landingPayload = landingPayload
        view.initToolbar()
        view.setOnChangeListeners()

        // The team name is prefilled from the card's company only when stacks were passed in; a
        // null company shows an empty field but leaves teamName null.
        if (!stacks.isNullOrEmpty()) {
            val myPhoneStack = StackService.getMaster()
            val company = myPhoneStack?.mainCard?.data?.company
            this.teamName = company
            view.setTeamName(company ?: "")
        }

        // The nickname is always seeded from the master card's full name, and the field is shown
        // only when that name is blank, so the user must then type one.
        val myPhoneStack = StackService.getMaster()
        val fullName = myPhoneStack?.mainCard?.fullName
        this.nickname = fullName
        view.setNicknameVisible(fullName.isNullOrBlank())

        // The stored flag sets the initial state, and the agreement box is hidden once agreement
        // was stored; the !! reads the value assigned just above.
        policyAgreed = isPolicyAgreed()
        view.setBoxIsPolicyAgreementVisible(!policyAgreed!!)
        // The builder starts empty, so start is 0 and the underline covers the whole policy text.
        val agreement = SpannableStringBuilder()
        val underline = UnderlineSpan()
        var start = agreement.length
        agreement.append(resources.getString(R.string.team_create_policy))
        agreement.setSpan(underline, start, agreement.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        view.setPolicyAgreement(agreement)

        // Evaluates the prefilled values so the button state is correct before any edit.
        updateCompleteState()

        logger.log("entry", getNicknameType(), buildLogPayloads(referrer, landingPayload))
    }

    /**
     * Clears the error only for non-empty input; an empty name is flagged by the focus-loss
     * handler, not here.
     */
    fun onTeamNameChanged(name: String?) {
        teamName = name
        if (StringUtils.isNotNullNorEmpty(name)) {
            view.setTeamNameErrorState(false)
        }

        updateCompleteState()
    }

    /**
     * On focus loss, a blank name is cleared and the error text is shown; otherwise the view gets
     * the trimmed name while teamName keeps what was typed.
     */
    fun onTeamNameFocusChanged(focus: Boolean) {
        if (focus) {
            // do nothing
        } else {
            val name = teamName
            if (name.isNullOrBlank()) {
                view.setTeamName("")
                view.setTeamNameErrorText(
                    resources.getString(R.string.team_create_team_name_invalid_message)
                )
            } else {
                view.setTeamName(name.trim())
                view.setTeamNameErrorState(false)
            }
        }
    }

    fun onNicknameChanged(nickname: String?) {
        this.nickname = nickname
        if (StringUtils.isNotNullNorEmpty(nickname)) {
            view.setNicknameErrorState(false)
        }

        updateCompleteState()
    }

    /**
     * Same rules as the team name handler, applied to the nickname.
     */
    fun onNicknameFocusChanged(focus: Boolean) {
        if (focus) {
            // do nothing
        } else {
            val nick = nickname
            if (nick.isNullOrBlank()) {
                view.setNickname("")
                view.setNicknameErrorText(
                    resources.getString(R.string.team_create_team_nickname_invalid_message)
                )
            } else {
                view.setNickname(nick.trim())
                view.setNicknameErrorState(false)
            }
        }
    }

    /**
     * Receives the box's previous checked state and inverts it. For example, isChecked true gives
     * policyAgreed false and unchecks the view.
     */
    fun onClickBoxPolicyAgreement(isChecked: Boolean) {
        policyAgreed = !isChecked
        view.setIsPolicyAgreementChecked(!isChecked)

        updateCompleteState()
    }

    fun onClickPolicyAgreement() {
        val url = UrlConstant.getPageUrl(UrlConstant.PATH_TEAM_TERMS)
        view.showTeamPolicyWebView(url)
    }

    /**
     * The checkbox's own listener reports the new state directly, so no inversion is done here.
     */
    fun onIsPolicyAgreementCheckedChanged(isChecked: Boolean) {
        policyAgreed = isChecked
        updateCompleteState()
    }

    /**
     * Repeats the checks in updateCompleteState, but toasts the first failing reason instead of
     * disabling the button.
     */
    fun onClickComplete() {
        val teamName = this.teamName
        if (teamName.isNullOrBlank()) {
            view.showToast(R.string.team_create_team_name_invalid_message)
            return
        }
        val nickname = this.nickname
        if (nickname.isNullOrBlank()) {
            view.showToast(R.string.team_create_team_nickname_invalid_message)
            return
        }

        // Blocks only when nothing is stored and the on-screen state is explicitly false.
        if (!isPolicyAgreed()) {
            if (policyAgreed == false) {
                view.showToast(R.string.team_create_policy_agreement_required)
                return
            }
        }

        // The view stays off during the request; onTeamCreated turns it back on and failures go to
        // fail.
        view.offView()

        // The default book name is formatted from the untrimmed team name, while the team itself
        // is created with the trimmed one.
        val name = String.format(
            resources.getString(R.string.team_create_team_book_default_name),
            this.teamName
        )
        // zip emits only after both the settings write and the team creation emit. The stack user
        // ids are passed as a list, or null when no stacks were given.
        val createObservable = Observable.zip(
            userHelper.putSetting("teambook_policy", "true"),
            teamHelper
                .create(
                    this.teamName?.trim(),
                    name,
                    referrer,
                    this.nickname?.trim(),
                    stacks?.map { it.userId }
                ),
            Func2<Setting, Team, Pair<Setting, Team>> { setting, team ->
                pairSettingWithTeam(
                    setting,
                    team
                )
            }
        )

        // The subscription joins the composite passed to the base presenter.
        val createSubscription = createObservable.toNetworkObservable(scheduler)
            .subscribe({ onTeamCreated(this, it) }, this::fail)
        SubscriptionUtils.add(createSubscription, subscription)
    }

    /**
     * For example, name "Dev", nickname "Kim" and a checked box give true; a nickname of " " is
     * blank and gives false whatever the agreement state.
     */
    private fun updateCompleteState() {
        val enabled = StringUtils.isNotNullNorBlank(teamName)
                && StringUtils.isNotNullNorBlank(nickname)
                && (policyAgreed == true || isPolicyAgreed())

        view.enableComplete(enabled)
    }

    /**
     * Reads the stored agreement flag, defaulting to false when it is absent.
     */
    private fun isPolicyAgreed(): Boolean {
        return SessionPreferences2.getBoolean("TEAMBOOK_POLICY_AGREE", false)
    }

    /**
     * Depends only on whether a master stack exists, not on whether the nickname was actually
     * prefilled.
     */
    private fun getNicknameType(): String {
        return if (StackService.getMaster() != null) "autoNickname" else "selfNickname"
    }

    /**
     * listOfNotNull drops a null landing payload, so the list always has the create payload and at
     * most one more.
     */
    private fun buildLogPayloads(referrer: String?, payload: TeamLandingPayload?): List<Payload> {
        return listOfNotNull(TeamCreatePayload(referrer), payload)
    }

}

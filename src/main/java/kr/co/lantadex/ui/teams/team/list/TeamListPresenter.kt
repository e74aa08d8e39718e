/*
 * Drives the team list screen. It loads all teams in one batch through the downloader. On the
 * first load it logs an entry event, may show a free-trial countdown dialog for a team the user
 * administers, and fetches the user's membership in the first team to decide on a survey image
 * dialog. onViewCreated must run first, because it builds the logger and landing payload that
 * later logging and empty-state actions reuse. The survey argument stored from the membership
 * callback drives the later image-dialog clicks.
 */
package kr.co.lantadex.ui.teams.team.list

import com.lantadex.util.DateUtils
import com.lantadex.util.isNotNullNorBlank
import kr.co.lantadex.R
import kr.co.lantadex.common.config.AppConfigRegistry
import kr.co.lantadex.common.constant.RememberUrls as UrlConstant
import kr.co.lantadex.data.downloader.SharebookDownloader
import kr.co.lantadex.data.entity.clientconfig.TeamFreeTrialCounterPopupConfig
import kr.co.lantadex.data.entity.clientconfig.TeamSurveyTypeformConfig
import kr.co.lantadex.data.entity.log.team.TeamCampaignPayload
import kr.co.lantadex.data.entity.log.team.TeamLandingPayload
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.data.entity.team.TeamMember
import kr.co.lantadex.data.helper.guidemail.TeamMemberHelper
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.ui.base.presenter.ListPresenter
import kr.co.lantadex.ui.teams.TeamLogger
import kr.co.lantadex.util.AppInfo
import kr.co.lantadex.util.UrlBuilder
import kr.co.lantadex.util.clientconfig.ClientConfigArgumentKey
import kr.co.lantadex.util.clientconfig.ClientConfigManager
import kr.co.lantadex.util.resource.ResourceProvider
import rx.Observable
import java.util.Date

class TeamListPresenter(
    subscription: rx.subscriptions.CompositeSubscription,
    private val view: TeamListView,
    private val resources: ResourceProvider,
    private val teamDownloader: SharebookDownloader,
    private val teamMemberHelper: TeamMemberHelper
) : ListPresenter<Team>(subscription, view) {

    /**
     * Loads the whole list at once; fetchPage returns null, so no paged source is offered.
     */
    override fun fetchAll(): Observable<List<Team>> {
        return teamDownloader.loadTeams(true, true)
    }

    /**
     * Stays null when onViewCreated gets a null category, which makes every logTeamEvent call do
     * nothing.
     */
    private var analytics: TeamLogger? = null
    /**
     * Attached to team logs only while the list is empty, and copied with a different final flag
     * for each empty-state create action.
     */
    private var landingPayload: TeamLandingPayload? = null
    /**
     * Set after the first onTeamsLoaded, so the first-load work runs once and later entry logs
     * come from onFragmentShown.
     */
    private var entryLogged: Boolean = false
    private var teams: List<Team> = emptyList()
    /**
     * Filled only after the survey image dialog is shown; until then the dialog click handlers
     * open nothing.
     */
    private var surveyArgument: TeamSurveyTypeformArgument? = null

    fun onViewCreated(category: String?) {
        analytics = category?.let { TeamLogger(category) }
        view.initBanner()
        // Shows at most two recommendations; recommendedStacks shuffles on every call, so the
        // payload below may list stacks in another order.
        view.initBoxEmptyView(recommendedStacks().take(2))
        view.setEvent()
        landingPayload = TeamLandingPayload(
            StackService.getMaster()?.mainCard?.data?.company,
            StackService.getMaster()?.mainCard?.data?.department,
            recommendedStacks()
        )
    }

    /**
     * Called when the fragment is shown.
     */
    fun onFragmentShown() {
        // Before the first load nothing is logged here, since onTeamsLoaded logs entry itself;
        // afterwards each showing logs entry with the latest teams.
        if (!entryLogged) return
        logTeamEvent("entry", teams)
    }

    /**
     * Called when teams are loaded.
     */
    fun onTeamsLoaded(teams: List<Team>) {
        this.teams = teams
        // Later loads only refresh the stored list.
        if (entryLogged) return

        logTeamEvent("entry", teams)
        // subscribeTeamMember reads teams[0], so this guard keeps an empty list from reaching it.
        if (teams.isNotEmpty()) {
            maybeShowFreeTrialCounter(teams)
            subscribeTeamMember(teams)
        }

        entryLogged = true
    }

    /**
     * Called when the loaded teams change.
     */
    fun onTeamsChanged(teams: List<Team>) {
        this.teams = teams
    }

    /**
     * Called when user clicks create teambook button
     */
    fun onClickCreateTeam() {
        logTeamEvent("newButtonClick", teams)
        view.startTeamCreateActivity(extras = null, landing = null)
    }

    /**
     * Called when user clicks confirm button on free trial counter dialog
     */
    fun onClickConfirmFromFreeTrialCounterDialog(team: Team) {
        val url = "${AppConfigRegistry.app().webUrl}?channel=app&campaign=instrument_popup#/sb/${team.books.firstOrNull()?.id}/TeamPaymentMethod/mobile"
        view.showWebViewWithToken(String.format(resources.getString(R.string.team_web_view_title_manage_instrument), team.name), url)
    }

    fun onImageDialogCreated() {
        logSurveyEvent("exposure")
        // Records the survey through the config on exposure; onTeamMemberLoaded skips the dialog
        // whenever the config's shownSurvey() reports true.
        surveyArgument?.saveSurveyUrl()
    }

    fun onImageDialogCanceled() {
        logSurveyEvent("close")
    }

    fun onClickImageDialogImageView() {
        logSurveyEvent("click")

        surveyArgument?.let {
            view.showWebView(buildSurveyUrl(it.typeformUrl, it.teamMember, it.teams, it.campaign))
        }
    }

    fun onClickImageDialogConfirmButton() {
        logSurveyEvent("click")

        surveyArgument?.let {
            view.showWebView(buildSurveyUrl(it.typeformUrl, it.teamMember, it.teams, it.campaign))
        }
    }

    fun onClickImageDialogCloseButton() {
        logSurveyEvent("close")
    }

    fun onClickEmptyConfirm(stacks: List<Stack>?) {
        logTeamEvent("newButtonClick", teams)
        // Same landing data with the last flag false; the ignore-recommendation action sends true
        // instead.
        view.startTeamCreateActivity(stacks, landingPayload?.let {
            TeamLandingPayload(it.masterCompany, it.masterDepartment, it.liveColleaguesWithSameCompany, false)
        })
    }

    fun onClickEmptyGuide() {
        logTeamEvent("infoClick", teams, false)
        val url = UrlConstant.getPageUrl("/teambook")
        view.showWebView(url)
    }

    fun onClickEmptyIgnoreRecommendation() {
        logTeamEvent("ignoreRecommendationClick", teams, false)
        view.startTeamCreateActivity(extras = emptyList(), landing = landingPayload?.let {
            TeamLandingPayload(it.masterCompany, it.masterDepartment, it.liveColleaguesWithSameCompany, true)
        })
    }

    /**
     * Returns colleagues of the master card's company, shuffled, preferring the same department.
     * Example: five matches, two in the master's department, returns those two in random order. If
     * the master department is blank or nobody matches it, all five come back shuffled. It returns
     * empty when there is no master company or no matches.
     */
    private fun recommendedStacks(): List<Stack> {
        val company = StackService.getMaster()?.mainCard?.data?.company
        when (company == null) {
            true -> return emptyList()
            false -> {
                val dataList = StackService.find(true, company)
                when (dataList.isEmpty()) {
                    true -> return emptyList()
                    false -> {
                        val shuffled = dataList.shuffled()
                        // Prefer colleagues from the same department, otherwise the whole company
                        return shuffled.filter {
                            val myDepartment = StackService.getMaster()?.mainCard?.data?.department
                            myDepartment.isNotNullNorBlank() && it.mainCard?.data?.department == myDepartment
                        }.let {
                            when (it.isNotEmpty()) {
                                true -> it
                                false -> shuffled
                            }
                        }
                    }
                }
            }
        }
    }

    private fun maybeShowFreeTrialCounter(teams: List<Team>) {
        // A missing config or show == false skips the dialog.
        val config = ClientConfigManager.getConfig(ClientConfigArgumentKey.TEAM_FREE_TRIAL_COUNTER_POPUP, TeamFreeTrialCounterPopupConfig::class.java) ?: return
        if (!config.show) return

        // Candidates are teams whose admin id equals the stored "ID" and that have no instrument,
        // sorted by trial expiry with nulls first. The first one whose expiry is in the future and
        // at most 14 days away is picked; for expiries 3 and 10 days away, the 3-day team wins.
        val team = teams.filter {
            it.adminUserId == SessionPreferences2.getLong("ID", 0L) && it.instrument == null
        }.sortedWith(TrialExpiryComparator()).firstOrNull {
            val trialExpiresAt = it.contract.trialExpiresAt
            trialExpiresAt != null && Date().let { now ->
                trialExpiresAt > now && DateUtils.daysUntil(now, trialExpiresAt) <= 14
            }
        }

        if (team != null) {
            // The dialog appears only if more than two days have passed since the stored time; the
            // default 0 is the epoch, so it passes when no time has been stored.
            val shownAss = SessionPreferences2.getLong("TEAM_FREE_TRIAL_COUNTER_DIALOG_SHOWN_AT_IN_MILLIS", 0L)
            val shownAt = DateUtils.plus(Date(shownAss), DateUtils.days(2))

            if (shownAt.before(Date())) {
                view.showFreeTrialCounterDialog(team)
            }
        }
    }

    private fun subscribeTeamMember(teams: List<Team>) {
        // Membership is checked only for the first team; a failure is printed in debug mode and
        // otherwise ignored.
        subscriptions.add(teamMemberHelper.me(teams[0].id).subscribe({ teamMember ->
            onTeamMemberLoaded(teams, teamMember)
        }, { error ->
            logError(error)
        }))
    }

    private fun onTeamMemberLoaded(teams: List<Team>, teamMember: TeamMember) {
        // Members created less than seven days ago stop here; for example, someone who joined
        // three days ago gets no survey.
        val campaignEndsAt = DateUtils.plus(teamMember.createdAt, DateUtils.days(7))
        if (campaignEndsAt.after(Date())) return

        val surveyConfig = ClientConfigManager.getConfig(ClientConfigArgumentKey.TEAM_SURVEY_TYPEFORM, TeamSurveyTypeformConfig::class.java)
        // A null config also returns here, and afterwards surveyConfig is smart-cast to non-null
        // for the next lines.
        if (surveyConfig?.isValid() != true) return

        if (surveyConfig.shownSurvey()) return

        val argument = TeamSurveyTypeformArgument(surveyConfig, teamMember, teams)
        view.showImageDialog(argument.imageUrl, resources.getString(R.string.teambook_survey_inducement_dialog_confirm_button))

        // Stored after the dialog is requested; the image-dialog callbacks read it to build the
        // survey URL.
        surveyArgument = argument
    }

    private fun logError(t: Throwable) {
        if (AppInfo.isDebugMode()) {
            t.printStackTrace()
        }
    }

    private fun buildSurveyUrl(typeformUrl: String, member: TeamMember, teams: List<Team>, campaign: String?): String {
        // Examples: all basic gives basic_only, all premium gives premium_only, basic plus premium
        // gives both. Basic mixed only with some other grade falls to an empty string.
        val grade = when {
            teams.all { it.contract.isBasic } -> "basic_only"
            teams.all { it.contract.grade == "premium" } -> "premium_only"
            teams.any { it.contract.isBasic } && teams.any { it.contract.grade == "premium" } -> "both"
            else -> ""
        }

        // A missing external id or campaign is sent as an empty parameter rather than being
        // dropped.
        return UrlBuilder(typeformUrl)
                .addQueryParameter("external_user_id", SessionPreferences2.getString("USER_EXTERNAL_ID") ?: "")
                .addQueryParameter("name", member.nickname)
                .addQueryParameter("grade", grade)
                .addQueryParameter("campaign", campaign ?: "")
                .build()
    }

    private fun logSurveyEvent(event: String) {
        // Re-reads the campaign from the config on each event and logs under its own fixed
        // category, so it logs even when analytics is null.
        val campaign = ClientConfigManager.getConfig(ClientConfigArgumentKey.TEAM_SURVEY_TYPEFORM, TeamSurveyTypeformConfig::class.java)?.campaign

        TeamLogger("teambookTypeformSurvey").log(event, null, TeamCampaignPayload(campaign))
    }

    private fun logTeamEvent(event: String, teams: List<Team>, shouldLogResult: Boolean = true) {
        // The label is sent only when shouldLogResult is true, and the landing payload only when
        // the list is empty.
        val label = if (teams.isEmpty()) "empty" else "participated"
        val payload = if (teams.isEmpty()) {
            landingPayload
        } else {
            null
        }
        analytics?.log(event, if (shouldLogResult) label else null, payload)
    }

    override fun fetchPage(page: Int): Observable<PagedResponse<Team>>? = null

    class TrialExpiryComparator : Comparator<Team> {
        /**
         * compareValues orders null before any date, so teams without a trial expiry sort first.
         */
        override fun compare(first: Team?, second: Team?) = compareValues(first?.contract?.trialExpiresAt, second?.contract?.trialExpiresAt)
    }

    interface TeamListView : ListPresenter.ListView<Team> {
        fun initBanner()
        fun startTeamCreateActivity(extras: List<Stack>?, landing: TeamLandingPayload?)
        fun initBoxEmptyView(stacks: List<Stack>)

        fun showFreeTrialCounterDialog(team: Team)

        fun showImageDialog(imageUrl: String, confirmButton: String)

        fun showWebView(url: String)

        fun setEvent()

        fun showWebViewWithToken(title: String, url: String)
    }

    data class TeamSurveyTypeformArgument(val surveyConfig: TeamSurveyTypeformConfig, val teamMember: TeamMember, val teams: List<Team>) {
        /**
         * Missing URLs become empty strings, while the campaign stays nullable and is turned into
         * an empty string only in buildSurveyUrl.
         */
        val typeformUrl = surveyConfig.typeformUrl ?: ""
        val imageUrl = surveyConfig.imageUrl ?: ""
        val campaign = surveyConfig.campaign

        fun saveSurveyUrl() {
            surveyConfig.saveSurveyUrl()
        }
    }
}

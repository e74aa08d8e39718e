/*
 * Drives the basic-plan part of the product guide. onViewCreated stores the team, stacks and
 * landing payload, builds the log payloads once, and sets up the view depending on whether the
 * team already has a basic contract. Clicking use-basic asks to confirm a downgrade for an
 * existing team, or opens team creation when there is none. Confirming sends the grade change
 * through ContractHelper and reports the outcome to the view and the log. Other calls must follow
 * onViewCreated, which creates the lateinit logger.
 */
package kr.co.lantadex.ui.teams.team.guide

import com.lantadex.util.add
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.log.ParcelablePayload
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.team.TeamContractPayload
import kr.co.lantadex.data.entity.log.team.TeamFromPayload
import kr.co.lantadex.data.entity.log.team.TeamLandingPayload
import kr.co.lantadex.data.entity.log.team.TeamPayload
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.data.helper.guidemail.ContractHelper
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.teams.TeamLogger
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.subscriptions.CompositeSubscription

class TeamProductGuidePresenter(
    private val view: View2,
    subscription: CompositeSubscription,
    private val scheduler: SchedulerProvider,
    private val teamContractHelper: ContractHelper
) : BasePresenter(subscription, view) {
    private var team: Team? = null
    private var stacks: List<Stack>? = null
    private lateinit var logger: TeamLogger
    private var landingPayload: TeamLandingPayload? = null
    /**
     * Built once in onViewCreated and reused by every log call.
     */
    private var payloads: List<Payload> = emptyList()

    fun onViewCreated(
        team: Team?,
        stacks: List<Stack>?,
        fromPayload: TeamFromPayload?,
        landingPayload: TeamLandingPayload?
    ) {
        this.team = team
        this.stacks = stacks
        this.logger = TeamLogger(
            if (team != null) "teamProductGuide" else "teamCreateProductGuide"
        )
        this.landingPayload = landingPayload
        this.payloads = buildPayloads(team, fromPayload, landingPayload)

        view.run {
            setTxtOptionsVisibility()
            setTxtAvailableTeamsCount(R.string.team_product_guide_available_teams_count)
            setTxtAvailableStacksCount(R.string.team_product_guide_available_stacks_count)
            // Already basic: show the current-product note and hide the button; a null team or a
            // non-basic contract takes the else branch and shows the button.
            if (team?.contract?.isBasic == true) {
                setTxtCurrentProductDescriptionVisibility(true)
                setBtnUseBasicVisibility(false)
            } else {
                setTxtCurrentProductDescriptionVisibility(false)
                setBtnUseBasicVisibility(true)
                setBtnUseBasicDescriptionListener()
            }
        }
    }

    fun onClickUseBasicButton() {
        logger.log("basicClick", null, payloads)
        if (team != null) {
            view.showDowngradeToBasicConfirmDialog()
        } else {
            view.showTeamCreateFragment(stacks, landingPayload)
        }
    }

    fun onClickDowngradeToBasicConfirmButton() {
        // Without a team or team id no request is sent, so a downgrade only happens for an
        // existing team.
        val team = this.team ?: return
        val teamId = team.id ?: return
        // offView here and onView in both callbacks bracket the network request.
        view.offView()
        val observable = teamContractHelper.updateGrade(teamId, "basic")
        observable.toNetworkObservable(scheduler).subscribe(
            {
                // success
                logger.log("basicPopupConfirm", "success", payloads)
                view.onView()
                view.showToast(R.string.team_product_guide_downgrade_to_basic_completed)
                view.onBack()
            },
            {
                // fail
                logger.log("basicPopupConfirm", "fail", payloads)
                view.onView()
                // Response errors show their message in a dialog; any other error goes to fail.
                if (it is ResponseException) {
                    view.showConfirmDialog(it.message, 0)
                } else {
                    fail(it)
                }
            }
        ).add(subscriptions)
    }

    private fun buildPayloads(
        team: Team?,
        fromPayload: TeamFromPayload?,
        landingPayload: TeamLandingPayload?
    ): List<Payload> {
        // Team id and contract come first, then the non-null from and landing payloads; e.g. no
        // team and only a from payload gives a one-item list.
        val teamPayloads = team?.let { listOf(TeamPayload(it.id), TeamContractPayload(it.contract)) }
        return teamPayloads.orEmpty() +
            listOfNotNull<ParcelablePayload>(fromPayload, landingPayload)
    }

    interface View2 : BasePresenter.BaseView2 {
        fun setTxtOptionsVisibility()
        fun setTxtAvailableTeamsCount(textResId: Int)
        fun setTxtAvailableStacksCount(textResId: Int)
        fun setTxtCurrentProductDescriptionVisibility(visible: Boolean)
        fun setBtnUseBasicVisibility(visible: Boolean)
        fun setBtnUseBasicDescriptionListener()
        fun showDowngradeToBasicConfirmDialog()
        fun showTeamCreateFragment(stacks: List<Stack>?, landingPayload: TeamLandingPayload?)
    }
}

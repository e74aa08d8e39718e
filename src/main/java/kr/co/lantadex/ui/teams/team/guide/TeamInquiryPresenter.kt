/*
 * Handles the team inquiry button. onViewCreated stores the team and both log payloads, picks the
 * logger screen name by whether a team exists, and asks the view to set the click listener.
 * onClickBtnInquiry logs the click and opens the inquiry screen with the same values, so it must
 * come after onViewCreated, which creates the lateinit logger.
 */
package kr.co.lantadex.ui.teams.team.guide

import kr.co.lantadex.data.entity.log.ParcelablePayload
import kr.co.lantadex.data.entity.log.team.TeamContractPayload
import kr.co.lantadex.data.entity.log.team.TeamFromPayload
import kr.co.lantadex.data.entity.log.team.TeamLandingPayload
import kr.co.lantadex.data.entity.log.team.TeamPayload
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.ui.teams.TeamLogger

class TeamInquiryPresenter(
    private val view: View2
) {
    private var team: Team? = null
    private var fromPayload: TeamFromPayload? = null
    private var landingPayload: TeamLandingPayload? = null
    private lateinit var logger: TeamLogger

    fun onViewCreated(
        team: Team?,
        fromPayload: TeamFromPayload?,
        landingPayload: TeamLandingPayload?
    ) {
        this.team = team
        logger = TeamLogger(
            if (team != null) "teamProductGuide" else "teamCreateProductGuide"
        )
        this.fromPayload = fromPayload
        this.landingPayload = landingPayload

        view.setBtnInquiryClickListener()
    }

    fun onClickBtnInquiry() {
        // With no team the team payloads are empty and only the non-null from and landing payloads
        // are logged; e.g. a team with both payloads null logs two payloads, its id and contract.
        val payloads = team?.let { listOf(TeamPayload(it.id), TeamContractPayload(it.contract)) }
            ?: emptyList()
        logger.log(
            "enterpriseClick",
            null,
            payloads + listOfNotNull<ParcelablePayload>(fromPayload, landingPayload)
        )
        view.startTeamInquiryActivity(team, fromPayload, landingPayload)
    }

    interface View2 {
        fun startTeamInquiryActivity(
            team: Team?,
            fromPayload: TeamFromPayload?,
            landingPayload: TeamLandingPayload?
        )
        fun setBtnInquiryClickListener()
    }
}

/*
 * Presents a product guide dialog for a team: onViewCreated fills the title and message, binds
 * click listeners and logs an exposure event, and onStart sets the dialog width. The detail button
 * opens the in-app guide only when the TEAM_CONTRACT_POLICY config allows updates and a team is
 * present, otherwise a web view guide; both buttons dismiss the dialog. Every log entry uses the
 * productGuidePopup event with the tapped action as its detail.
 */
package kr.co.lantadex.ui.teams.team.settings

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.clientconfig.TeamContractPolicyConfig
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.team.TeamFromPayload
import kr.co.lantadex.data.entity.log.team.TeamPayload
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.ui.teams.TeamLogger
import kr.co.lantadex.util.clientconfig.ClientConfigArgumentKey
import kr.co.lantadex.util.clientconfig.ClientConfigManager

class TeamProductGuideDialogPresenter(
    private val view: TeamProductGuideDialogView,
    private val title: String,
    private val message: String,
    private val team: Team?,
    screenName: String?,
    private val fromPayload: TeamFromPayload?
) {

    /**
     * A supplied screen name names the logger; otherwise it falls back to teamProductGuideDialog.
     */
    private val logger = screenName?.let { TeamLogger(it) } ?: TeamLogger("teamProductGuideDialog")

    interface TeamProductGuideDialogView {
        fun setDialogWidthWithHorizontalMargin(horizontalMargin: Int)
        fun setTitle(title: String)
        fun setMessage(message: String)
        fun setOnClickListeners()
        fun showTeamProductGuideActivity(team: Team)
        fun showWebViewProductGuideActivity()
        fun dismissDialog()
    }

    fun onViewCreated() {
        view.setTitle(title)
        view.setMessage(message)
        view.setOnClickListeners()
        logPopupEvent("exposure")
    }

    fun onStart() {
        view.setDialogWidthWithHorizontalMargin(R.dimen.spacing_16)
    }

    fun onClickShowProductDetail() {
        logPopupEvent("productGuideClick")
        val config = ClientConfigManager.getConfig(ClientConfigArgumentKey.TEAM_CONTRACT_POLICY, TeamContractPolicyConfig::class.java)
        // A missing config, a null isUpdateAllowed or a null team all lead to the web view branch.
        if (config?.isUpdateAllowed == true && team != null) {
            view.showTeamProductGuideActivity(team)
        } else {
            view.showWebViewProductGuideActivity()
        }
        view.dismissDialog()
    }

    fun onClickCancel() {
        logPopupEvent("close")
        view.dismissDialog()
    }

    private fun logPopupEvent(action: String) {
        // TeamPayload is always included, even when the team is null and its id is null, while
        // fromPayload is dropped when null.
        val payloads = listOfNotNull<Payload>(TeamPayload(team?.id), fromPayload)

        logger.log("productGuidePopup", action, payloads)
    }
}

/*
 * Exports a shared team book. setArguments reads the Team and Sharebook from the intent,
 * setPresenter builds the presenter from their ids, and the toolbar shows both names. The confirm
 * handler logs the click, hides the view and runs the export; success shows a dialog with the
 * result that finishes the screen on confirm. Failures restore the view and are then sorted: a
 * TeambookException needing an upgrade opens the product guide dialog, any other TeambookException
 * opens the team policy dialog, and every other error goes to handleError. The presenter keeps the
 * ids it was built with, so setArguments has to run before setPresenter; otherwise both ids are
 * null and export emits nothing.
 */
package kr.co.lantadex.ui.export.sharebook

import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.log.team.TeamPayload
import kr.co.lantadex.data.entity.sharebook.Sharebook
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper
import kr.co.lantadex.data.helper.sharebook.exception.TeambookException
import kr.co.lantadex.data.retrofit.query.StackApiQuery
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.export.ExportActivity
import kr.co.lantadex.ui.teams.TeamLogger
import kr.co.lantadex.ui.teams.team.dialog.TeamPolicyDialogPresenter
import kr.co.lantadex.ui.teams.team.settings.TeamProductGuideDialog
import kr.co.lantadex.util.decoration.DialogFactory as AppDialogFactory
import kr.co.lantadex.util.resource.ResourceProvider

class SharebookExportActivity : ExportActivity(){

    @Inject
    lateinit var resources: ResourceProvider

    @Inject
    lateinit var sharebookStackHelper : SharebookStackHelper

    private var team: Team? = null
    private var sharebook: Sharebook? = null

    private val teamLogger = TeamLogger("teambookExport")

    override fun setPresenter() {
        presenter = SharebookExportPresenter(team?.id, sharebook?.id, sharebookStackHelper)
    }

    override fun setArguments() {
        super.setArguments()
        // Either extra may be absent, leaving the field null.
        team = intent.getParcelableExtra("TEAM_INTENT_KEY")
        sharebook = intent.getParcelableExtra("SHAREBOOK_INTENT_KEY")
    }

    override fun initializeToolbar() {
        super.initializeToolbar()
        // A null team or sharebook is printed as the text null, e.g. "null > null".
        toolbarConfiguration.setSubtitle("${team?.name} > ${sharebook?.name}")
    }

    override fun onClickConfirmButton(email : String, type : String, query : StackApiQuery){
        // Logged before the request starts, so the click is recorded even when the export fails or
        // emits nothing.
        teamLogger.log("sendClick", payloads = listOf(
            TeamPayload(team?.id)
        ))
        offView()
        subscriptions.add(presenter.export(email, type, query).subscribe(
            {
                onView()
                showDialog(
                    AppDialogFactory.create(
                        context,
                        it,
                        { _, _ -> onFinish() },
                        R.string.word_confirm,
                        false,
                        0
                    )
                )
            },
            {
                // Restores the view on every failure before the error type is checked.
                viewContract.onView()
                when (it) {
                    is TeambookException -> {
                        // isUpgradeRequired picks the product guide dialog instead of the policy
                        // dialog.
                        if (it.isUpgradeRequired) {
                            initState()
                        } else {
                            // If team or sharebook is null, return@subscribe inside the arguments
                            // leaves the error handler and no dialog is built.
                            TeamPolicyDialogPresenter(
                                view = this,
                                environment = activity() as DialogHost,
                                teamId = team?.id ?: return@subscribe,
                                userId = sharebook?.id ?: return@subscribe,
                                teamName = "teambookExport"
                            ).showTeamPolicyDialog(it)
                        }
                    }
                    else -> {
                        handleError(it)
                    }
                }
            }
        ))
    }

    /**
     * Shows the guide with the export-specific title and message, tagged in the fragment manager
     * by the dialog's simple class name.
     */
    private fun initState() {
        TeamProductGuideDialog.newInstance(
            title = resources.getString(R.string.team_product_guide_dialog_title_to_export_file),
            message = resources.getString(R.string.team_product_guide_dialog_message_to_export_file),
            team = team,
            logCategory = "teambookExport",
        ).show(supportFragmentManager, TeamProductGuideDialog::class.java.simpleName)
    }
}

/*
 * Turns a TeambookException into the matching team policy dialog. An upgrade requirement leads to
 * a product guide, a permission requirement to an admin request dialog, an activation requirement
 * to an activation guide, and anything else to an error toast. The product and activation guides
 * first load the team asynchronously; their subscriptions are added to environment.subscription(),
 * and load errors become toasts. Each of the three dialogs forwards its dismissal to the caller's
 * DismissListener, or to a shared no-op listener when the single-argument overload is used.
 */
package kr.co.lantadex.ui.teams.team.dialog

import android.content.DialogInterface
import kr.co.lantadex.R
import kr.co.lantadex.data.downloader.SharebookDownloader
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.data.helper.sharebook.exception.TeambookException
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.teams.team.settings.TeamActivateGuideDialog
import kr.co.lantadex.ui.teams.team.settings.TeamProductGuideDialog
import kr.co.lantadex.ui.teams.team.settings.TeamRequestAdminDialog
import kr.co.lantadex.util.ResourceUtil

class TeamPolicyDialogPresenter(private val view: BasePresenter.BaseView2,
                                private val environment: DialogHost,
                                private val teamId: Long,
                                private val userId: Long,
                                private val teamName: String? = null) {

    private val teamRepository = SharebookDownloader.INSTANCE

    interface DismissListener {
        fun onDismiss()
    }

    fun showTeamPolicyDialog(exception: TeambookException, dialogListener: DismissListener) {
        // The flags are checked in this order, so an exception that flags both an upgrade and a
        // permission shows only the product guide.
        if (exception.isUpgradeRequired) {
            showProductGuideDialog(dialogListener)
        } else if (exception.isPermissionRequired) {
            showRequestAdminDialog(exception, dialogListener)
        } else if (exception.isActivationRequired) {
            showActivateGuideDialog(exception, dialogListener)
        } else {
            ErrorHandler.failToast(exception, view)
        }
    }

    private fun showProductGuideDialog(dialogListener: DismissListener) {
        // The team is loaded before the dialog is built because the guide takes it as an argument.
        // If loading fails, no dialog is shown and dialogListener is never called.
        val subscribe = teamRepository.loadTeam(teamId).subscribe(
            { team -> openProductGuide(dialogListener, team) },
            { throwable -> onProductGuideLoadError(throwable) }
        )
        environment.subscription().add(subscribe)
    }

    private fun openProductGuide(dialogListener: DismissListener, team: Team) {
        val teamProductGuideDialog = createProductGuideDialog(team)
        // Adapts the dialog's own DismissListener to the caller's listener.
        teamProductGuideDialog.setListener(object : kr.co.lantadex.ui.teams.team.settings.DismissListener {
            override fun onDismiss() {
                dialogListener.onDismiss()
            }

        })

        // Needs a non-null activity at the moment the team arrives, because of the !! unwrap.
        teamProductGuideDialog
                .show(environment.activity()!!.supportFragmentManager, TeamProductGuideDialog::class.java.simpleName)
    }

    private fun onProductGuideLoadError(throwable: Throwable) {
        throwable.printStackTrace()
        ErrorHandler.failToast(throwable, view)
    }

    /**
     * The dialog is handed to ErrorHandler.failDialog rather than shown here. Its dismissal is
     * forwarded to dialogListener.
     */
    private fun showRequestAdminDialog(exception: TeambookException, dialogListener: DismissListener) {
        val teamRequestAdminDialog = TeamRequestAdminDialog.newInstance(teamId, userId, 1)
        teamRequestAdminDialog.setOnDismissListener(createDismissListener(dialogListener))
        ErrorHandler.failDialog(exception, view, teamRequestAdminDialog)
    }

    private fun showActivateGuideDialog(exception: TeambookException, dialogListener: DismissListener) {
        // Unlike the admin request path, this one waits on the team load. A load failure shows a
        // toast instead of the dialog, and dialogListener is not called.
        val subscribe = teamRepository.loadTeam(teamId).subscribe(
            { team -> openActivateGuide(dialogListener, exception, team) },
            { throwable -> onActivateGuideLoadError(throwable) }
        )
        environment.subscription().add(subscribe)
    }

    private fun openActivateGuide(dialogListener: DismissListener, exception: TeambookException, team: Team?) {
        val activateGuideDialog = TeamActivateGuideDialog.newInstance(team)
        activateGuideDialog.setOnDismissListener(createDismissListener(dialogListener))
        // As in the admin request path, the dialog goes to ErrorHandler.failDialog together with
        // the exception.
        ErrorHandler.failDialog(exception, view, activateGuideDialog)
    }

    private fun onActivateGuideLoadError(throwable: Throwable) {
        throwable.printStackTrace()
        ErrorHandler.failToast(throwable, view)
    }

    /**
     * Overload for callers that do not need the dismissal; it reuses the shared no-op listener.
     */
    fun showTeamPolicyDialog(exception: TeambookException) {
        val listener = NoOpDismissListener.INSTANCE as DismissListener
        showTeamPolicyDialog(exception, listener)
    }

    /**
     * The DialogInterface argument is ignored; only the caller's listener is notified.
     */
    private fun notifyDismissed(dialogListener: DismissListener, di: DialogInterface) {
        dialogListener.onDismiss()
    }


    private fun createDismissListener(dialogListener: DismissListener): DialogInterface.OnDismissListener {
        return DialogInterface.OnDismissListener { di -> notifyDismissed(dialogListener, di) }
    }

    /**
     * Holds no state, so the single INSTANCE serves every call of the single-argument overload.
     */
    private class NoOpDismissListener : DismissListener {
        override fun onDismiss() {

        }

        companion object {
            val INSTANCE = NoOpDismissListener()
        }
    }

    /**
     * The title and guide text come from fixed string resources. teamName is null when the
     * presenter was built without one.
     */
    private fun createProductGuideDialog(team: Team): TeamProductGuideDialog {
        return TeamProductGuideDialog.newInstance(
            ResourceUtil.getString(R.string.team_settings_limited_title), ResourceUtil.getString(R.string.team_settings_limited_guide), team, teamName
        )
    }
}

/*
 * Handles a tap on the create-card button by logging it, asking for camera permission and then
 * opening the card creation screen. Once permission is granted while online, it may first show the
 * team terms dialog. Closing that dialog opens the screen in any case.
 */
package kr.co.lantadex.ui.main

import android.Manifest
import android.content.Intent
import kr.co.lantadex.data.helper.LogHelper
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.repository.team.TeamService
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.camera.activity.CreateCardActivity
import kr.co.lantadex.ui.teams.team.TeamTermsDialog
import kr.co.lantadex.util.PermissionUtils
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.validation.NetworkUtils

object CreateCardFabHandler {

    @JvmStatic
    fun click(environment: DialogHost) {
        LogHelper.AnalyticsLogger.log(
            "scan",
            "main",
            "fab")
        PermissionUtils.requestPermissions(environment.permission(), environment.view(), {
            // When the device is offline the callback does nothing, so no dialog and no rationale
            // are shown.
            if (NetworkUtils.isOnline(environment.context())) {
                if (it!!) {
                    val teams = TeamService.findAll()
                    // The terms dialog is skipped once the policy is agreed, or when there are no
                    // teams it would apply to.
                    if (SessionPreferences.TEAMBOOK_POLICY_AGREE() || teams.isEmpty()) {
                        openCreateCard(environment)
                    } else {
                        val dialog = TeamTermsDialog()
                        dialog.setOnDismissListener { openCreateCard(environment) }
                        environment.view().showDialog(dialog)
                    }
                } else {
                    PermissionUtils.showRationalDialog(environment.context(), 101)
                }
            }
        }, Manifest.permission.CAMERA)
    }

    private fun openCreateCard(environment: DialogHost) {
        val intent = Intent(environment.context(), CreateCardActivity::class.java)
        ActivityStarter.startActivity(environment.context(), intent)
    }
}

/*
 * Receives the dialog's confirm result, with profile id and chosen status, or its later tap.
 */
package kr.co.lantadex.ui.expert.settings.seeking.status.view

interface JobSeekingStatusDialogListener {
    fun onClickConfirmFromJobSeekingStatusDialog(profileId: Long, jobSeekingStatus: String)
    fun onClickLaterFromJobSeekingStatusDialog()
}

/*
 * Receives the notification type when the dialog's confirm or later button is clicked.
 */
package kr.co.lantadex.ui.settings.noti

interface NotificationInducementListener {
  fun onClickNotificationInducementDialogConfirmButton(type: NotificationInducementType)
  fun onClickNotificationInducementDialogLaterButton(type: NotificationInducementType)
}

/*
 * Sealed set of notification-screen events: two stateless signals, plus selections carrying a
 * campaign string or item id.
 */
package kr.co.lantadex.ui.notifications

sealed class NotificationEvent {

    object NotificationDismissed : NotificationEvent()

    object NotificationCleared : NotificationEvent()

    class CampaignSelected(val campaign: String) : NotificationEvent()

    class ItemSelected(val id: Long) : NotificationEvent()
}

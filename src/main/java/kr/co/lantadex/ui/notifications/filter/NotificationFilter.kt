/*
 * Pairs a filter type with a checked flag that is a var, so it can change in place.
 */
package kr.co.lantadex.ui.notifications.filter

data class NotificationFilter(
    val filterType: NotificationFilterType,
    var checked: Boolean
)

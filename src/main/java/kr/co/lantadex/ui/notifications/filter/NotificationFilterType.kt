/*
 * Notification filter categories, each keyed by a string, with a lookup that falls back to ALL.
 */
package kr.co.lantadex.ui.notifications.filter

enum class NotificationFilterType(val type: String) {
    ALL("all"),
    CONNECTION("connection"),
    CAREER("career"),
    COMMUNITY("community");

    companion object {
        fun get(type: String): NotificationFilterType {
            NotificationFilterType.values().forEach {
                // Linear scan: get("career") returns CAREER, while an unmatched value such as
                // "jobs" returns ALL.
                if (it.type == type) return it
            }
            return ALL
        }
    }
}

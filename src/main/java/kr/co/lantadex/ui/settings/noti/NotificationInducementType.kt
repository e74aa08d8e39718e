/*
 * Kinds of notification a dialog can ask the user about.
 */
package kr.co.lantadex.ui.settings.noti

enum class NotificationInducementType {
  PUSH, MARKETING;
}

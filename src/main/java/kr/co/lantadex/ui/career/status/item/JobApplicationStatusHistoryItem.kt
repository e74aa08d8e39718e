/*
 * Pairs a ready-to-show date text with a status label string resource.
 */
package kr.co.lantadex.ui.career.status.item

data class JobApplicationStatusHistoryItem(
    val historyDate: String,
    val statusRes: Int,
)

/*
 * Host contexts implement this to receive memo list log labels.
 */
package kr.co.lantadex.ui.teams.teambook.memo

interface MemoLogListener {
    fun sendMemoListLogEntry(label: String)
}

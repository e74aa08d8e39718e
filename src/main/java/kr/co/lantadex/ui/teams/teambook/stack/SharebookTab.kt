/*
 * Names the two sharebook tabs, STACK and MEMO, with no other data.
 */
package kr.co.lantadex.ui.teams.teambook.stack

enum class SharebookTab {
    STACK,
    MEMO
}

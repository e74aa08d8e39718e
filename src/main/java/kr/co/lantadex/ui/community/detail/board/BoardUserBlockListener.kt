/*
 * Callback used to report that a user was blocked on a board.
 */
package kr.co.lantadex.ui.community.detail.board

interface BoardUserBlockListener {
  fun onUserBlocked()
}

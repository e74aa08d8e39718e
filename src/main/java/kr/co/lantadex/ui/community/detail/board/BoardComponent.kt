/*
 * Declares field injection into CommunityHomeFragment for the board screen.
 */
package kr.co.lantadex.ui.community.detail.board

import kr.co.lantadex.ui.community.detail.board.home.CommunityHomeFragment

interface BoardComponent {
  fun inject(fragment: CommunityHomeFragment)
}

/*
 * Declares one inject method that takes a CommunityMyPostListActivity.
 */
package kr.co.lantadex.ui.community

import kr.co.lantadex.ui.community.setting.mypage.CommunityMyPostListActivity

interface CommunityMyPostListInjector {
  fun inject(CommunityMyPostListActivity: CommunityMyPostListActivity)
}

/*
 * Declares one inject method taking a CommunityMyReactedPostListActivity.
 */
package kr.co.lantadex.ui.community

import kr.co.lantadex.ui.community.setting.mypage.CommunityMyReactedPostListActivity

interface CommunityMyReactedPostListInjector {
  fun inject(activity: CommunityMyReactedPostListActivity)
}

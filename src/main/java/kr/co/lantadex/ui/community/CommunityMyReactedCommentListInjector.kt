/*
 * Declares one inject method whose argument is a CommunityMyReactedCommentListActivity.
 */
package kr.co.lantadex.ui.community

import kr.co.lantadex.ui.community.setting.mypage.CommunityMyReactedCommentListActivity

interface CommunityMyReactedCommentListInjector {
  fun inject(activity: CommunityMyReactedCommentListActivity)
}

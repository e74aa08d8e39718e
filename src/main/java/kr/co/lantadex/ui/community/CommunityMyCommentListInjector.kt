/*
 * Declares one inject method taking a CommunityMyCommentListActivity.
 */
package kr.co.lantadex.ui.community

import kr.co.lantadex.ui.community.setting.mypage.CommunityMyCommentListActivity

interface CommunityMyCommentListInjector {
  fun inject(CommunityMyCommentListActivity: CommunityMyCommentListActivity)
}

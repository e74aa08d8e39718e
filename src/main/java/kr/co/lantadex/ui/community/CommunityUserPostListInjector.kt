/*
 * Declares one inject method taking a CommunityUserPostListActivity.
 */
package kr.co.lantadex.ui.community

import kr.co.lantadex.ui.community.posts.CommunityUserPostListActivity

interface CommunityUserPostListInjector {
  fun inject(CommunityUserPostListActivity: CommunityUserPostListActivity)
}

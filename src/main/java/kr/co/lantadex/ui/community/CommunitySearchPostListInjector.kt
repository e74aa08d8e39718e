/*
 * Declares one inject method taking a CommunitySearchPostListActivity.
 */
package kr.co.lantadex.ui.community

import kr.co.lantadex.ui.community.search.CommunitySearchPostListActivity

interface CommunitySearchPostListInjector {
  fun inject(activity: CommunitySearchPostListActivity)
}

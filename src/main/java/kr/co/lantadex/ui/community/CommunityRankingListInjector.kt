/*
 * Declares one inject method that takes a CommunityRankingListActivity.
 */
package kr.co.lantadex.ui.community

import kr.co.lantadex.ui.community.ranking.CommunityRankingListActivity

interface CommunityRankingListInjector {
  fun inject(activity: CommunityRankingListActivity)
}

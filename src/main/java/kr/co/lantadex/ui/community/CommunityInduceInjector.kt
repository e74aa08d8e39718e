/*
 * Declares one inject method taking a CommunityInduceActivity.
 */
package kr.co.lantadex.ui.community

import kr.co.lantadex.ui.community.induce.CommunityInduceActivity

interface CommunityInduceInjector {
  fun inject(CommunityInduceActivity: CommunityInduceActivity)
}

/*
 * Declares a single inject method that takes a CommunityActivity.
 */
package kr.co.lantadex.ui.community

import kr.co.lantadex.ui.community.detail.CommunityActivity

interface CommunityActivityInjector {
  fun inject(activity: CommunityActivity)
}

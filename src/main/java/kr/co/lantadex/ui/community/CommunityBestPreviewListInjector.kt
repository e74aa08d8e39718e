/*
 * Declares one inject method whose only argument is a CommunityBestPreviewListActivity.
 */
package kr.co.lantadex.ui.community

import kr.co.lantadex.ui.community.best.CommunityBestPreviewListActivity

interface CommunityBestPreviewListInjector {
  fun inject(activity: CommunityBestPreviewListActivity)
}

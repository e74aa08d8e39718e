/*
 * Declares a single inject method whose argument is a CommunityMyPageActivity.
 */
package kr.co.lantadex.ui.community

import kr.co.lantadex.ui.community.setting.CommunityMyPageActivity

interface CommunityMyPageInjector {
  fun inject(CommunityMyPageActivity: CommunityMyPageActivity)
}

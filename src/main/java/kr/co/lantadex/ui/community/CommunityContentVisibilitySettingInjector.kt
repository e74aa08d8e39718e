/*
 * Declares a single inject method whose argument is a CommunityContentVisibilitySettingActivity.
 */
package kr.co.lantadex.ui.community

import kr.co.lantadex.ui.community.setting.mypage.CommunityContentVisibilitySettingActivity

interface CommunityContentVisibilitySettingInjector {
  fun inject(CommunityContentVisibilitySettingActivity: CommunityContentVisibilitySettingActivity)
}

/*
 * Declares one inject method whose argument is a CommunitySetNicknameActivity.
 */
package kr.co.lantadex.ui.community

import kr.co.lantadex.ui.community.nickname.CommunitySetNicknameActivity

interface CommunitySetNicknameInjector {
  fun inject(CommunitySetNicknameActivity: CommunitySetNicknameActivity)
}

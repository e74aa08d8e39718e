/*
 * Declares one inject method that takes a CommunityMainFragment.
 */
package kr.co.lantadex.ui.community

import kr.co.lantadex.ui.community.list.CommunityMainFragment

interface CommunityMainFragmentInjector {
  fun inject(fragment: CommunityMainFragment)
}

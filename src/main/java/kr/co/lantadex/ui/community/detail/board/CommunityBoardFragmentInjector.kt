/*
 * Contract for injecting the dependencies of a CommunityBoardFragment.
 */
package kr.co.lantadex.ui.community.detail.board

interface CommunityBoardFragmentInjector {

    fun inject(fragment: CommunityBoardFragment)
}

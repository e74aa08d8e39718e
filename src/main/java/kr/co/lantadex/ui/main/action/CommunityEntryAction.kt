/*
 * When preAction runs with a non-null entry, it copies it into the shared
 * CommunityState.COMMUNITY_ENTRY; null leaves that state unchanged.
 */
package kr.co.lantadex.ui.main.action

import kr.co.lantadex.ui.community.CommunityState

class CommunityEntryAction(
    private val communityEntry: String? = null,
) : IntentAction() {
    override fun preAction() {
        if (communityEntry == null) return

        CommunityState.COMMUNITY_ENTRY = communityEntry
    }
}

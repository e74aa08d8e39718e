/*
 * Lets a host receive the loaded members with their total count.
 */
package kr.co.lantadex.ui.teams.teambook.member.list

import kr.co.lantadex.data.entity.sharebook.SharebookMember

interface MembersLoadedListener {
    fun onMembersLoaded(members: List<SharebookMember>, totalCount: Int)
}

/*
 * Contract for joining, leaving and looking up the current user's membership in a community.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.Member

/**
 * 커뮤니티 멤버 Repository
 */
interface CommunityMemberRepository {
    /**
     * Null means no member came back from the join.
     */
    fun join(community: Community): Member?

    fun leave(member: Member?, community: Community)

    /**
     * Null means the current user has no member record in this community.
     */
    fun me(community: Community): Member?
}

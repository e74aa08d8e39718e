/*
 * Joins, leaves and looks up community membership through one executor, and tells DataBus
 * listeners about joins and leaves. Each broadcast runs only after the API call returns, so a call
 * that throws sends no broadcast.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.community.api.response.MemberResponse
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.service.community.CommunityMembershipService

class CommunityMemberRepositoryImpl(
    private val api: CommunityMembershipService
) : CommunityMemberRepository {

    private val executor = CommunityExecutor(MemberResponse::class.java)

    override fun join(community: Community): Member? {
        // A null response gives a null member, yet the added broadcast below is still sent with
        // that null.
        val response = executor.single(api.join(community.id))
        val member = response?.toMember()
        DataBus.broadcast(DataResult.added(member))
        return member
    }

    override fun leave(member: Member?, community: Community) {
        // The response is ignored, and the broadcast uses the member the caller passed in, which
        // may be null.
        executor.single(api.leave(community.id))
        DataBus.broadcast(DataResult.deleted(member))
    }

    /**
     * A lookup only: unlike join and leave, it broadcasts nothing.
     */
    override fun me(community: Community): Member? =
        executor.single(api.me(community.id))?.toMember()
}

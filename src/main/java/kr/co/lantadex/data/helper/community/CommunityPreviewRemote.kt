/*
 * Fetches community previews from the community API and turns each response item into a
 * CommunityPreview. A CommunityExecutor built for CommunityPreviewResponse runs the call and
 * unwraps its list. Each item's posts become post previews, and its status is mapped by
 * CommunityStatus.from.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.CommunityPreview
import kr.co.lantadex.data.entity.community.CommunityStatus
import kr.co.lantadex.data.entity.community.api.response.CommunityPreviewResponse
import kr.co.lantadex.data.entity.community.api.response.toPostPreview
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.service.community.CommunityService

class CommunityPreviewRemote(private val api: CommunityService) : CommunityPreviewSource {
    private val executor = CommunityExecutor(CommunityPreviewResponse::class.java)

    override fun list(communityType: String?, jobCategories: List<Long>, count: Long): List<CommunityPreview> {
        return executor.list(api.previews(communityType, jobCategories, count)).list.map {
            // A missing posts list becomes empty, so that community's newPostCount is then 0.
            val posts = it.posts.orEmpty().map { post -> post.toPostPreview() }
            // The name, description, member counts, joined flag and recentPostedAt are copied
            // unchanged.
            CommunityPreview(
                id = it.id,
                name = it.name,
                description = it.description,
                status = CommunityStatus.from(it.status),
                posts = posts,
                memberCount = it.memberCount,
                minMemberCount = it.minMemberCount,
                joined = it.joined,
                recentPostedAt = it.recentPostedAt,
                // The preview carries the community's new posts.
                newPostCount = posts.size
            )
        }
    }
}

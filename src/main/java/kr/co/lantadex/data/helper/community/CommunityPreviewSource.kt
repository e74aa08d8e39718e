package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.CommunityPreview

/**
 * Previews (recent posts) of the communities for the given job categories.
 */
interface CommunityPreviewSource {
    fun list(communityType: String?, jobCategories: List<Long>, count: Long): List<CommunityPreview>
}

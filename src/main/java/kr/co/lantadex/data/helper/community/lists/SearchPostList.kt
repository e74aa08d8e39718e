/*
 * Carries Post items plus one CommunityMetaInfo, and differs from PostList only by its type name.
 */
package kr.co.lantadex.data.helper.community.lists

import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.retrofit.community.CommunityMetaInfo

data class SearchPostList(
    val posts: List<Post>,
    val metaInfo: CommunityMetaInfo
)

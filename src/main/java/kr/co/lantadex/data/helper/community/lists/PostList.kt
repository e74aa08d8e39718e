/*
 * Carries Post items with one CommunityMetaInfo; generated equals compares the list element by
 * element.
 */
package kr.co.lantadex.data.helper.community.lists

import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.retrofit.community.CommunityMetaInfo

data class PostList(
    val posts: List<Post>,
    val metaInfo: CommunityMetaInfo
)

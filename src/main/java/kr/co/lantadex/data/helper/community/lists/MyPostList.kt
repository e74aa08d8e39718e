/*
 * Has the same shape as PostList and SearchPostList: a Post list plus one CommunityMetaInfo.
 */
package kr.co.lantadex.data.helper.community.lists

import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.retrofit.community.CommunityMetaInfo

data class MyPostList(
    val posts: List<Post>,
    val metaInfo: CommunityMetaInfo
)

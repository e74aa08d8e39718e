/*
 * Pairs a list of latest posts with community meta information.
 */
package kr.co.lantadex.data.entity.community

import kr.co.lantadex.data.retrofit.community.CommunityMetaInfo

data class LatestPostList(
    val latestPosts: List<Post>,
    val metaInfo: CommunityMetaInfo
)

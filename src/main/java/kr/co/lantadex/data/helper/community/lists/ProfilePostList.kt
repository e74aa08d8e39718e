/*
 * Pairs ProfilePost items, rather than Post, with one CommunityMetaInfo in a single data value.
 */
package kr.co.lantadex.data.helper.community.lists

import kr.co.lantadex.data.entity.community.ProfilePost
import kr.co.lantadex.data.retrofit.community.CommunityMetaInfo

data class ProfilePostList(
    val posts: List<ProfilePost>,
    val metaInfo: CommunityMetaInfo
)

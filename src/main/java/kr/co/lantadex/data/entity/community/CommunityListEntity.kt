/*
 * Pairs a list of items of any type with its CommunityMetaInfo.
 */
package kr.co.lantadex.data.entity.community

import kr.co.lantadex.data.retrofit.community.CommunityMetaInfo

data class CommunityListEntity<T>(
    val list: List<T>,
    val metaInfo: CommunityMetaInfo
)

/*
 * Bundles a BestComment list with one CommunityMetaInfo into a single value compared by content.
 */
package kr.co.lantadex.data.helper.community.lists

import kr.co.lantadex.data.entity.community.BestComment
import kr.co.lantadex.data.retrofit.community.CommunityMetaInfo

data class BestCommentList(
    val bestComments: List<BestComment>,
    val metaInfo: CommunityMetaInfo
)

/*
 * Groups MyComment items with a single CommunityMetaInfo, not one per item, in one value.
 */
package kr.co.lantadex.data.helper.community.lists

import kr.co.lantadex.data.entity.community.MyComment
import kr.co.lantadex.data.retrofit.community.CommunityMetaInfo

data class MyCommentList(
    val comments: List<MyComment>,
    val metaInfo: CommunityMetaInfo
)

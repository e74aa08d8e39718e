/*
 * Holds Comment items with one CommunityMetaInfo; generated equals and copy() cover both fields.
 */
package kr.co.lantadex.data.helper.community.lists

import kr.co.lantadex.data.entity.community.Comment
import kr.co.lantadex.data.retrofit.community.CommunityMetaInfo

data class CommentList(
    val comments: List<Comment>,
    val metaInfo: CommunityMetaInfo
)

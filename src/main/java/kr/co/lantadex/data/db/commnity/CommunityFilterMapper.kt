/*
 * Converts a stored filter row into the CommunityFilter domain type, dropping the generated id.
 */
package kr.co.lantadex.data.db.commnity

import kr.co.lantadex.data.entity.community.CommunityFilter

fun CommunityFilterEntity.toCommunityFilter(): CommunityFilter {
    return CommunityFilter(
        communityId,
        postId,
        commentId
    )
}

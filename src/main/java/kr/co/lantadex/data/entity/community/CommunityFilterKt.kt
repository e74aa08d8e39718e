/*
 * Maps a CommunityFilter to CommunityFilterEntity by passing its three ids positionally, so the
 * entity's parameter order must stay communityId, postId, commentId.
 */
@file:JvmName("CommunityFilterKt")

package kr.co.lantadex.data.entity.community

import kr.co.lantadex.data.db.commnity.CommunityFilterEntity

fun CommunityFilter.toDbEntity(): CommunityFilterEntity {
    return CommunityFilterEntity(
        communityId, postId, commentId
    )
}

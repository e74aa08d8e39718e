/*
 * Maps a recommended-post response to RecommendationPost, filling missing values with defaults;
 * JvmName fixes the Java class name to RecommendationPostResponseKt.
 */
@file:JvmName("RecommendationPostResponseKt")

package kr.co.lantadex.data.entity.community.api.response

import kr.co.lantadex.data.entity.community.CommunityType
import kr.co.lantadex.data.entity.community.RecommendationPost

fun RecommendationPostResponse.toRecommendationPost(): RecommendationPost {
    // Reaction count is the like count behind two nullable levels, 0 if either is absent; an
    // unmatched community type string falls back to SUBJECT.
    return RecommendationPost(
        postId = posId,
        title = title,
        viewCount = viewCount ?: 0L,
        commentCount = commentCount ?: 0L,
        reactionCount = this.reaction?.recommendationCountResponse?.likeCount ?: 0L,
        communityId = this.communityResponse.id,
        communityName = this.communityResponse.name,
        communityType = CommunityType.values()
            .firstOrNull { it.communityType == this.communityResponse.communityType } ?: CommunityType.SUBJECT,
        boardId = this.boardResponse.id,
        boardName = this.boardResponse.name,
        preface = preface ?: ""
    )
}

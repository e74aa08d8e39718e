/*
 * Maps a profile post response into a ProfilePost by wrapping a Post, built from the post fields,
 * together with the community type and name.
 */
@file:JvmName("CommunityProfilePostResponseKt")

package kr.co.lantadex.data.entity.community.api.response

import kr.co.lantadex.data.entity.community.CommunityType
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.community.ProfilePost
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.community.Reaction

/**
 * A community type string that matches no CommunityType entry falls back to CommunityType.SUBJECT.
 */
fun CommunityProfilePostResponse.toProfilePost(): ProfilePost {
    // Post takes its arguments by position, so this order must match its constructor; note that
    // viewedAt comes before createdAt and updatedAt, unlike in the response. A missing author
    // flag, new-comment flag, member, reaction, images list or preface becomes false, a default
    // object, an empty list or an empty string.
    return ProfilePost(
        Post(
            id,
            boardId,
            boardName,
            communityId,
            ProfileVisibility.getVisibility(profileVisibility),
            author ?: false,
            member?.let { it.toMember() } ?: Member(),
            title,
            text,
            images?.map { it.toPostImage() } ?: listOf(),
            viewCount,
            commentCount,
            reaction?.let { reaction.toReaction() } ?: Reaction(),
            hasNewComments ?: false,
            viewedAt,
            createdAt,
            updatedAt,
            null,
            null,
            profileBadge?.let { profileBadge.toProfileBadge() },
            preface ?: "",
            null,
            null
        ),
        CommunityType.values().find { it.communityType == community.communityType }
            ?: CommunityType.SUBJECT,
        community.name
    )

}

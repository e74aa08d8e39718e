/*
 * Pairs a post with a community type and community name.
 */
package kr.co.lantadex.data.entity.community

data class ProfilePost (
    val post: Post,
    val communityType: CommunityType,
    val communityName: String
)

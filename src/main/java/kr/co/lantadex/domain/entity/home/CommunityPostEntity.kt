/*
 * Holds one community post; its view and comment counts are strings, not numbers.
 */
package kr.co.lantadex.domain.entity.home

data class CommunityPostEntity(
    val id: String,
    val communityName: String,
    val title: String,
    val viewCount: String,
    val commentCount: String,
    val action: String
)

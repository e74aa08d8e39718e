/*
 * Holds two flags: whether a post is public and whether it is partial.
 */
package kr.co.lantadex.data.entity.community

data class ContentVisibilitySetting(
    val isPublicPost: Boolean,
    val isPartialPost: Boolean
)

/*
 * Immutable record of six strings; the data class compares and copies by every field.
 */
package kr.co.lantadex.domain.entity.home

data class ImageCardMediumEntity(
    val id: String,
    val imageUrl: String,
    val action: String,
    val title: String,
    val body: String,
    val description: String
)

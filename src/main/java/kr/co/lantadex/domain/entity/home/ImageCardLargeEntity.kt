/*
 * Holds a large image card's image URL, action, title, body and description strings.
 */
package kr.co.lantadex.domain.entity.home

data class ImageCardLargeEntity(
    val id: String,
    val imageUrl: String,
    val action: String,
    val title: String,
    val body: String,
    val description: String
)

/*
 * Immutable card record with the same six string fields as the medium and small cards.
 */
package kr.co.lantadex.domain.entity.home

data class ImageCardNameCardEntity(
    val id: String,
    val imageUrl: String,
    val action: String,
    val title: String,
    val body: String,
    val description: String
)

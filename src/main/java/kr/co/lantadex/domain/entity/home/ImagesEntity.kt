/*
 * Immutable record of an id, image URL and action, compared field by field.
 */
package kr.co.lantadex.domain.entity.home

data class ImagesEntity(
    val id: String,
    val imageUrl: String,
    val action: String
)

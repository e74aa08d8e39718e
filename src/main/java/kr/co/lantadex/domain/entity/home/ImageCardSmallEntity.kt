/*
 * Immutable record of six strings; equality, hashing and copy cover every declared field.
 */
package kr.co.lantadex.domain.entity.home

data class ImageCardSmallEntity(
    val id: String,
    val imageUrl: String,
    val action: String,
    val title: String,
    val body: String,
    val description: String
)

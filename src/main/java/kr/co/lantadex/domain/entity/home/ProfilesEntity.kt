/*
 * Immutable profile record; imagePosition and imageShape are plain strings, and highlight is its
 * only Boolean field.
 */
package kr.co.lantadex.domain.entity.home

data class ProfilesEntity(
    val id: String,
    val imageUrl: String,
    val action: String,
    val title: String,
    val caption: String,
    val body: String,
    val imagePosition: String,
    val imageShape: String,
    val highlight: Boolean
)

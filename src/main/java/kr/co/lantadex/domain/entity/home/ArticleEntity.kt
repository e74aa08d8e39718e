/*
 * Holds one article's texts, image URL, action and image position as strings.
 */
package kr.co.lantadex.domain.entity.home

data class ArticleEntity(
    val id: String,
    val title: String,
    val action: String,
    val imageUrl: String,
    val body: String,
    val description: String,
    val imagePosition: String
)

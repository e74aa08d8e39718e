/*
 * Immutable record of five strings with no id, compared and copied by every field.
 */
package kr.co.lantadex.domain.entity.home

data class QuickButtonEntity(
    val action: String,
    val imageKey: String,
    val imageUrl: String,
    val label: String,
    val text: String
)

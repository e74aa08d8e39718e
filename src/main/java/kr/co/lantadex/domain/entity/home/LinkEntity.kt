/*
 * Immutable pair of an action string and a text string, compared by value.
 */
package kr.co.lantadex.domain.entity.home

data class LinkEntity(
    val action: String,
    val text: String
)

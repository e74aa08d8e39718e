/*
 * Holds a post's identifiers, title, body text and timestamps.
 */
package kr.co.lantadex.data.entity.community

import java.util.Date

data class PostPreview(
    val id: Long,
    val boardId: Long,
    val title: String,
    val text: String,
    val createdAt: Date,
    val updatedAt: Date
)

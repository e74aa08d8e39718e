/*
 * Converts a post preview from the API into the PostPreview entity, passing id, board id, title,
 * text and both timestamps by position.
 */
@file:JvmName("CommunityPreviewResponseKt")

package kr.co.lantadex.data.entity.community.api.response

import kr.co.lantadex.data.entity.community.PostPreview

fun PostPreviewResponse.toPostPreview() =
    PostPreview(
        this.id,
        this.boardId,
        this.title,
        this.text,
        this.createdAt,
        this.updatedAt
    )

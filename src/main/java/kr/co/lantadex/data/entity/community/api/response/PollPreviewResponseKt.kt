/*
 * Maps a poll preview to PollPreview, filling any missing flags.
 */
package kr.co.lantadex.data.entity.community.api.response

import kr.co.lantadex.data.entity.community.PollPreview

fun PollPreviewResponse.toEntity(): PollPreview {
    // A null participated becomes true and a null enabled becomes false.
    return PollPreview(
          id = this.id,
          participated = this.participated ?: true,
          enabled = this.enabled ?: false,
    )
}

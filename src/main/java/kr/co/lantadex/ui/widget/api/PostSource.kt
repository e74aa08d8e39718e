/*
 * Fetches news posts and a post's media item for the widget.
 */
package kr.co.lantadex.ui.widget.api

import kr.co.lantadex.ui.widget.model.Media
import kr.co.lantadex.ui.widget.model.NowNews

interface PostSource {
    suspend fun list(perPage: Int = 9): List<NowNews>
    suspend fun getMedia(url: String): Media?
}

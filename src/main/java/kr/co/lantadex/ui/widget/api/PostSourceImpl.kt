/*
 * Implements PostSource over WpPostService, turning unsuccessful HTTP responses into empty or null
 * results instead of throwing.
 */
package kr.co.lantadex.ui.widget.api

import kr.co.lantadex.ui.widget.model.Media
import kr.co.lantadex.ui.widget.model.NowNews

class PostSourceImpl: PostSource {

    private val wpPostService: WpPostService =
        NowApiProvider().getInstance(WpPostService::class.java)

    override suspend fun list(perPage: Int): List<NowNews> {
        return wpPostService.posts(perPage).run {
            // A null Response throws IllegalStateException; only HTTP failures are softened.
            checkNotNull(this) { "response is null" }
            // A successful response with no body also yields an empty list.
            if (this.isSuccessful) body().orEmpty() else emptyList()
        }
    }

    override suspend fun getMedia(url: String): Media? {
        return wpPostService.getMedia(url).run {
            checkNotNull(this) { "response is null" }
            if (this.isSuccessful) body() else null
        }
    }

}

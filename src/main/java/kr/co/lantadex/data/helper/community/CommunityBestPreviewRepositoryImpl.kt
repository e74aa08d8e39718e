/*
 * Fetches best-post previews from the preview service and passes the optional id list straight
 * through. Each response item is mapped to its entity form.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.CommunityBestPreview
import kr.co.lantadex.data.entity.community.api.response.CommunityBestPreviewResponse
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.service.community.BestPostPreviewService

internal class CommunityBestPreviewRepositoryImpl(
    private val api: BestPostPreviewService
) : CommunityBestPreviewRepository {
    private val executor = CommunityExecutor(CommunityBestPreviewResponse::class.java)

    /**
     * The result keeps the order and count of the executor's list.
     */
    override fun list(ids: List<Long>?): List<CommunityBestPreview> = executor
        .list(api.list(ids))
        .list
        .map { it.toEntity() }
}

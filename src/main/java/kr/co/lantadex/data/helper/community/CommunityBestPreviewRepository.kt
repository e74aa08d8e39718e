/*
 * Declares a lookup of best-post previews, optionally limited to given ids.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.CommunityBestPreview

interface CommunityBestPreviewRepository {
    fun list(ids: List<Long>?): List<CommunityBestPreview>
}

/*
 * Reads and writes the user's content visibility setting through the visibility API. Both calls go
 * through a CommunityExecutor built for ContentVisibilitySettingResponse, and toEntity converts
 * the single response.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.ContentVisibilitySetting
import kr.co.lantadex.data.entity.community.api.request.ContentVisibilitySettingRequest
import kr.co.lantadex.data.entity.community.api.response.ContentVisibilitySettingResponse
import kr.co.lantadex.data.entity.community.api.response.toEntity
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.service.community.ContentVisibilityService

class VisibilitySettingRemote(private val api: ContentVisibilityService) : VisibilitySettingSource {
    private val executor = CommunityExecutor(ContentVisibilitySettingResponse::class.java)

    override fun get(): ContentVisibilitySetting? {
        return executor.single(api.get()).toEntity()
    }

    override fun set(publicPost: Boolean, partialPost: Boolean): ContentVisibilitySetting? {
        // Both flags are sent in one request, so changing one means passing the current value of
        // the other.
        return executor.single(api.set(ContentVisibilitySettingRequest(publicPost, partialPost))).toEntity()
    }
}

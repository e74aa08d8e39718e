/*
 * Fetches new post counts from their service and maps each response with the toEntity extension
 * imported alongside the response type.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.NewPostCount
import kr.co.lantadex.data.entity.community.api.response.NewPostCountResponse
import kr.co.lantadex.data.entity.community.api.response.toEntity
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.service.community.NewPostCountService

internal class NewPostCountRepositoryImpl(private val api: NewPostCountService) : NewPostCountRepository {
    private val executor = CommunityExecutor(NewPostCountResponse::class.java)

    /**
     * The service call takes no arguments, so the results depend only on the service.
     */
    override fun list(): List<NewPostCount> = executor
        .list(api.list())
        .list
        .map { it.toEntity() }
}

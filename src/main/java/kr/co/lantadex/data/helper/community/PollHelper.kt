/*
 * Gets its PollService from CommunityApiFactory and runs each call through a CommunityExecutor
 * typed for PollResponse. Both methods take the same path: build the call, let single() execute
 * and parse it, then map the response to a Poll with toEntity. A null body passes through as null.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.Poll
import kr.co.lantadex.data.entity.community.api.request.PollChoiceIdsRequest
import kr.co.lantadex.data.entity.community.api.response.PollResponse
import kr.co.lantadex.data.entity.community.api.response.toEntity
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.factory.CommunityApiFactory
import kr.co.lantadex.data.retrofit.service.community.PollService

class PollHelper : PollContract {
    private val api: PollService = CommunityApiFactory.getInstance(PollService::class.java)
    private val executor = CommunityExecutor<PollResponse>(PollResponse::class.java)

    override fun get(pollId: Long): Poll? {
        // Reads always send with_result = true.
        val call = api.get(pollId = pollId, result = true)
        val response = executor.single(call)
        return response?.toEntity()
    }

    /**
     * All chosen ids go in one PollChoiceIdsRequest, so several choices are sent in a single call.
     */
    override fun choice(pollId: Long, choiceIds: List<Long>): Poll? {
        val call = api.choice(pollId, PollChoiceIdsRequest(choiceIds))
        val response = executor.single(call)
        return response?.toEntity()
    }
}

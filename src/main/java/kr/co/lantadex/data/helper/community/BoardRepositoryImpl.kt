/*
 * Fetches a community's boards from the board service using the community's id. The call runs
 * through an executor typed for board responses, and each response item is mapped to a Board.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.Board
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.api.response.BoardResponse
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.service.community.BoardService

internal class BoardRepositoryImpl(
    private val api: BoardService
) : BoardRepository {
    val executor = CommunityExecutor(BoardResponse::class.java)

    override fun list(community: Community): List<Board> {
        val call = api.list(community.id)
        // The executor's result wraps its items in a list field, and map keeps their order and
        // count unchanged.
        return executor.list(call).list.map { it.toBoard() }
    }
}

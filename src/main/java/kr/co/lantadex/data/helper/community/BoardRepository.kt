/*
 * Declares the contract for fetching the boards that belong to a community.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.Board
import kr.co.lantadex.data.entity.community.Community

interface BoardRepository {
    fun list(community: Community): List<Board>
}

/*
 * Adds board_id as a Long after the entry key, and skips it when the board id is null.
 */
package kr.co.lantadex.data.entity.log.community

class CommunityBoardIdPayload(private val boardId: Long?) : BaseCommunityPayload() {

    override fun parameterize(params: MutableMap<String, Any>) {
        super.parameterize(params)
        boardId?.let { params["board_id"] = it }
    }
}

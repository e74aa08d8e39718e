package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.Community

/**
 * One BoardPostStore per board of a community, made on first use.
 */
class CommunityBoardStores(private val community: Community) {
    private val stores = HashMap<Long, BoardPostStore>()

    /**
     * Throws CommunityBoardNotFoundException when the community has no board with this id.
     */
    @Synchronized
    fun get(boardId: Long): BoardPostStore {
        return stores.getOrPut(boardId) {
            val board = community.boards.firstOrNull { it.id == boardId }
                ?: throw CommunityBoardNotFoundException()
            BoardPostStore(board)
        }
    }
}

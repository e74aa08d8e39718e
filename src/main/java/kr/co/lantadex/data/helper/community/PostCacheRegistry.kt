package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.Community

/**
 * The board post stores of each open community, kept until the community screen closes.
 */
object PostCacheRegistry {
    private val providers = HashMap<Long, CommunityBoardStores>()

    @Synchronized
    fun getPostCacheProvider(community: Community): CommunityBoardStores {
        return providers.getOrPut(community.id) { CommunityBoardStores(community) }
    }

    @Synchronized
    fun clear(communityId: Long) {
        providers.remove(communityId)
    }
}

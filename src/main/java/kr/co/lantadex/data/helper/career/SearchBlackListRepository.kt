/*
 * Lists, adds and deletes blacklist entries for one profile, each through the same executor typed
 * to SearchBlackListItem.
 */
package kr.co.lantadex.data.helper.career

import kr.co.lantadex.data.entity.expert.SearchBlackListItem
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.data.retrofit.career.CareerExecutor
import kr.co.lantadex.data.retrofit.service.career.SearchBlacklistApi

class SearchBlackListRepository(
    private val api: SearchBlacklistApi
) {

    private val executor = CareerExecutor(SearchBlackListItem::class.java)

    /**
     * Nullable keyword, filter and limit are passed to the API unchanged, and the full paged
     * response is returned.
     */
    fun list(
        profileId: Long,
        keyword: String?,
        filter: String?,
        limit: Int?
    ): PagedResponse<SearchBlackListItem> = executor.list(
        api.list(profileId, keyword, filter, limit)
    )

    /**
     * Returns only the items from the paged response, without its paging data.
     */
    fun add(
        profileId: Long,
        companyIds: List<Long>
    ): List<SearchBlackListItem> = executor.list(
        api.add(profileId, companyIds)
    ).list

    /**
     * Only the item's id is sent; the rest of the item is not used.
     */
    fun delete(
        profileId: Long,
        item: SearchBlackListItem
    ) {
        // Uses execute instead of list or single, so no body is parsed or returned.
        executor.execute(
            api.delete(profileId, item.id)
        )
    }
}

/*
 * Fetches communities from the community service and spreads the results into shared app state.
 * Each fetched community is broadcast on the data bus. list also sets an analytics user property,
 * refreshes the community store and may overwrite the static active count. get only broadcasts,
 * while reportVisitLogs and request send their calls without reading the results.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityStatus
import kr.co.lantadex.data.entity.community.api.response.CommunityResponse
import kr.co.lantadex.data.helper.community.request.CommunityOpeningRequest
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.service.community.CommunityService
import kr.co.lantadex.data.store.cache.CommunityStore
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.community.CommunityState

internal class CommunityRepositoryImpl(private val api: CommunityService) : CommunityRepository {
    private val communityExecutor = CommunityExecutor(CommunityResponse::class.java)

    override fun list(ids: List<Long>?, status: CommunityStatus): List<Community> {
        val list = communityExecutor
            .list(api.list(status.toParam(), ids))
            .list
            .map { it.toCommunity() }

        // Every fetched community is broadcast as an update, so screens holding older copies can
        // refresh.
        list.forEach { DataBus.broadcast(DataResult.updated(it)) }

        // Despite its name, this holds the Community objects whose isActive is true. They feed the
        // analytics flag, the store and the count.
        val joinedIds = list.filter { it.isActive }

        // The property is set to the string "true" or "false", depending on whether any active
        // community came back.
        AnalyticsTracker.setUserProperty("community_joined", joinedIds.isNotEmpty().toString())
        CommunityStore.updateCommunities(joinedIds)
        // The count is overwritten only for ALL or OPENED lists, so a fetch with another status
        // leaves the last count in place. For example, five active results under ALL set
        // ACTIVE_COUNT to 5.
        if (status == CommunityStatus.ALL || status == CommunityStatus.OPENED) {
            CommunityState.ACTIVE_COUNT = joinedIds.size
        }

        return list
    }

    override fun get(id: Long): Community? {
        val community = communityExecutor
            .single(api.get(id))
            ?.toCommunity()

        // This broadcast runs even when single returns null, in which case a null community is
        // passed to DataResult.updated.
        DataBus.broadcast(DataResult.updated(community))

        return community
    }

    /**
     * The executor's result is dropped; only the call's side effect on the server matters here.
     */
    override fun reportVisitLogs(community: Community) {
        communityExecutor.execute(api.reportVisitLogs(community.id))
    }

    override fun request(request: CommunityOpeningRequest) {
        communityExecutor.execute(api.request(request))
    }
}

/*
 * Fetches and changes gathering members through the member service, and the mapper turns each JSON
 * reply into member entities. Every call subscribes on the IO scheduler and observes on the
 * Android main thread. Because observeOn comes before map, the success check and JSON parsing run
 * on the main thread. A non-success code becomes a ResponseException error in the stream. Delegate
 * and banish also push results through the shared DataBus, so other observers receive the new
 * gathering and member state.
 */
package kr.co.lantadex.data.helper.gathering

import kr.co.lantadex.data.entity.MetaInfo
import kr.co.lantadex.data.entity.gathering.Gathering
import kr.co.lantadex.data.entity.gathering.GatheringMember
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.mapper.gathering.GatheringMemberMapper
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.data.retrofit.ResponseCode
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.data.retrofit.gathering.GatheringMemberService
import kr.co.lantadex.util.HighlightIndexUtils
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class GatheringHelper(
    private val api: GatheringMemberService,
    private val mapper: GatheringMemberMapper,
) {

    /**
     * Searches members page by page. The same searchText both filters results on the server and
     * marks highlight positions in each returned member's stack.
     */
    fun list(
        gatheringId: Long,
        searchText: String,
        role: String = "",
        page: Int,
        per: Int
    ): Observable<PagedResponse<GatheringMember>> {
        // doOnNext changes the members in place before subscribers receive the page, so they get
        // the highlight data already set.
        return fetchMembersWithMetaInfo(gatheringId, buildQueryMap(searchText, role, null, page, per))
            .doOnNext { response -> highlightMembers(searchText, response) }
    }

    private fun highlightMembers(searchText: String, response: PagedResponse<GatheringMember>) {
        response.list.forEach { gatheringMember ->
            HighlightIndexUtils.setHighlightIndexVo(gatheringMember.stack, searchText)
        }
    }

    fun list(gatheringId: Long, memberIds: List<Long>): Observable<List<GatheringMember>> {
        // Looks up specific members by id with page 1 and per 15 fixed and no text or role filter.
        // An empty id list leaves member_ids out of the query.
        return fetchMembers(gatheringId, buildQueryMap("", "", memberIds, 1, 15))
    }

    private fun fetchMembers(
        gatheringId: Long,
        queryMap: HashMap<String, Any>
    ): Observable<List<GatheringMember>> {
        return api.members(gatheringId, ApiClient.getJsonBody(queryMap))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                if (ResponseCode.isSuccess(response.code)) {
                    // A missing data object or "members" key passes null to the mapper.
                    val jsonArray = response.data?.asJsonObject?.get("members")
                    mapper.materializeList(jsonArray)
                } else {
                    throw ResponseException(response)
                }
            }
    }

    private fun fetchMembersWithMetaInfo(
        gatheringId: Long,
        queryMap: HashMap<String, Any>
    ): Observable<PagedResponse<GatheringMember>> {
        return api.members(gatheringId, ApiClient.getJsonBody(queryMap))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                if (ResponseCode.isSuccess(response.code)) {
                    val jsonArray = response.data?.asJsonObject?.get("members")
                    val members = mapper.materializeList(jsonArray)
                    // Paging details come from the "metainfo" key next to "members" and are paired
                    // with the members in one PagedResponse.
                    val metaInfo = GsonHolder.gson.fromJson(
                        response.data?.asJsonObject?.get("metainfo"),
                        MetaInfo::class.java
                    )
                    PagedResponse(members, metaInfo)
                } else {
                    throw ResponseException(response)
                }
            }
    }

    private fun buildQueryMap(
        searchText: String,
        role: String,
        memberIds: List<Long>?,
        page: Int,
        per: Int
    ): HashMap<String, Any> {
        // Example: searchText "kim", role "", memberIds null, page 2, per 20 gives {page=2,
        // per=20, search={text=kim}}. The search map is always present even when it is empty,
        // while member_ids appears only for a non-empty list.
        return HashMap<String, Any>().apply {
            put("page", page)
            put("per", per)
            memberIds?.takeIf { it.isNotEmpty() }?.let { put("member_ids", it) }
            put("search", HashMap<String, Any>().apply {
                if (searchText.isNotEmpty()) put("text", searchText)
                if (role.isNotEmpty()) put("role", role)
            })
        }
    }

    fun me(id: Long): Observable<GatheringMember> {
        return api.me(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                if (ResponseCode.isSuccess(response.code)) {
                    // Reads the member object under the "member" key of the reply.
                    mapper.materialize(response.data?.asJsonObject?.get("member"))
                } else {
                    throw ResponseException(response)
                }
            }
    }

    fun delegate(gatheringId: Long, memberId: Long): Observable<String> {
        return api.delegate(gatheringId, memberId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                if (ResponseCode.isSuccess(response.code)) {
                    val jsonObject = response.data?.asJsonObject
                    val gathering = GsonHolder.gson.fromJson(jsonObject?.get("gathering"), Gathering::class.java)
                    // The gathering is broadcast before the members, so observers get the updated
                    // gathering first. Each member in the reply then goes out as its own update
                    // event.
                    DataBus.get().notify(DataResult.updated(gathering))

                    val members = mapper.materializeList(jsonObject?.get("members"))
                    members.forEach { updatedMember ->
                        DataBus.get().notify(DataResult.updated(updatedMember))
                    }
                    // Only the server message reaches the subscriber. The parsed entities reach
                    // observers through DataBus alone.
                    response.message
                } else {
                    throw ResponseException(response)
                }
            }
    }

    fun banish(gatheringId: Long, memberId: Long): Observable<String> {
        return api.banish(gatheringId, memberId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                if (ResponseCode.isSuccess(response.code)) {
                    val gathering = GsonHolder.gson.fromJson(
                        response.data?.asJsonObject?.get("gathering"),
                        Gathering::class.java
                    )
                    DataBus.get().notify(DataResult.updated(gathering))
                    // The removed member is not in the reply, so an instance built from memberId
                    // alone carries the delete event to observers.
                    DataBus.get().notify(DataResult.deleted(GatheringMember.newDataObserverInstance(memberId)))
                    response.message
                } else {
                    throw ResponseException(response)
                }
            }
    }
}

/*
 * Base presenter for screens that page through a gathering's members and then act on one chosen
 * member. fetchPage builds each request from gatheringId and searchModel, so callers set both
 * before loading starts. Subclasses supply action for the chosen member id, and fetchAll returns
 * null.
 */
package kr.co.lantadex.ui.gathering.setttings

import rx.Observable
import rx.subscriptions.CompositeSubscription

import kr.co.lantadex.data.entity.gathering.GatheringMember
import kr.co.lantadex.data.entity.model.SearchModel
import kr.co.lantadex.data.helper.gathering.GatheringHelper
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.ui.base.presenter.ListPresenter

abstract class GatheringMemberPresenter(
        subscription: CompositeSubscription,
        val view: GatheringMemberView,
        protected val gatheringMemberHelper: GatheringHelper
) : ListPresenter<GatheringMember>(subscription, view) {

    /**
     * Stays 0 until a caller assigns it, and both paging and subclass actions send this value.
     */
    var gatheringId: Long = 0
    var searchModel: SearchModel? = null

    interface GatheringMemberView : ListPresenter.ListView<GatheringMember>
    
    abstract fun action(memberId: Long)

    override fun fetchPage(position: Int): Observable<PagedResponse<GatheringMember>> {
        /**
         * The query text is used only when search mode is on and the text is non-empty; otherwise
         * it is "", for example search mode on with blank text.
         */
        val searchText = if (searchModel?.isSearchMode() == true && searchModel?.isEmptySearchText() == false) searchModel?.getSearchText() else ""
        /**
         * Member filter and page size 15 are fixed; position is passed through from the list
         * presenter.
         */
        return gatheringMemberHelper.list(gatheringId, searchText ?: "", "member", position, 15)
    }

    override fun fetchAll(): Observable<List<GatheringMember>>? {
        return null
    }
}

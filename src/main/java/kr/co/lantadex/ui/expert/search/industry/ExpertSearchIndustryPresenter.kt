/*
 * Supplies the industry list for the search screen without paging. fetchAll loads every industry
 * from ExpertProfileStore on the IO thread. When searchText is non-empty, filter keeps only
 * industries whose own name, or one of whose sub-industry names, matches the upper-cased query.
 * searchText is read when the map step runs, not when fetchAll is called, so the fragment's latest
 * value is used.
 */
package kr.co.lantadex.ui.expert.search.industry

import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.data.entity.expert.Industry
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.ui.base.presenter.ListPresenter
import kr.co.lantadex.ui.expert.search.SearchTextMatcher
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.text.StringUtils
import rx.Observable
import rx.subscriptions.CompositeSubscription
import rx.functions.Func0

class ExpertSearchIndustryPresenter(subscription: CompositeSubscription, view: IndustrySearchView) : ListPresenter<Industry>(subscription, view) {
    /*
    * Member variables
    */
    var searchText = ""

    override fun fetchAll(): Observable<List<Industry>> {
        return RxThreadUtils.runOnIOThreadObservable(Func0 {
            ExpertProfileStore.loadIndustries().toMutableList()
        }).map { items: List<Industry> ->
            if (StringUtils.isEmpty(searchText)) items else filter(items)
        }
    }

    override fun fetchPage(page: Int): Observable<PagedResponse<Industry>>? {
        // There is no paged source; the whole list comes from fetchAll.
        return null
    }

    interface IndustrySearchView : ListPresenter.ListView<Industry>

    /*
    * Private Methods
    */
    private fun filter(items: List<Industry>) : List<Industry> {
        /**
         * Results keep the store's order, and each industry is added at most once.
         */
        val returnItems: MutableList<Industry> = ArrayList()
        var item: Industry
        var itemText: String
        for (s in items) {
            item = s
            itemText = item.name
            when {
                // The query is upper-cased before matching, so "fin" is searched as "FIN". A name
                // match adds the industry and skips its sub-industries.
                SearchTextMatcher.containsText(itemText, searchText.uppercase()) -> {
                    returnItems.add(item)
                    continue
                }
            }

            for (subIndustry in item.subIndustries) {
                val subIndustryText = subIndustry.name
                // The first matching sub-industry adds its parent and stops the inner loop, so
                // several matches still add the parent only once.
                if (SearchTextMatcher.containsText(subIndustryText, searchText.uppercase())) {
                    returnItems.add(item)
                    break
                }
            }
        }
        return returnItems
    }
}

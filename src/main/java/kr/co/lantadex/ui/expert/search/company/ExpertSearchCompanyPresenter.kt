/*
 * Holds the company autocomplete state that the list binders read: the current keyword and the
 * filtered result list. Keyword text enters through observeSearch, is debounced, stored and passed
 * to load. load cancels any earlier request, clears the list and, for a non-empty keyword, fetches
 * matches through the interactor. Results and errors both end in notifyDataSetChanged, so the
 * adapter re-reads getItemCount and getItem.
 */
package kr.co.lantadex.ui.expert.search.company

import java.util.concurrent.TimeUnit
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.text.StringUtils
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

class ExpertSearchCompanyPresenter(
    subscription: CompositeSubscription,
    private val view: ExpertSearchCompanyView,
    private val scheduler: SchedulerProvider,
    private val interactor: ExpertProfileService
) : BasePresenter(subscription, view) {

    interface ExpertSearchCompanyView : BasePresenter.BaseView2 {
        fun notifyDataSetChanged()
        fun setBtnCloseVisibility(visible: Boolean)
    }

    /**
     * Only valid companies from the latest successful request; cleared at the start of every load.
     */
    private val items: MutableList<Company> = mutableListOf()

    /**
     * The one in-flight request, kept so the next load can cancel it.
     */
    private var autocompleteSubscription: Subscription? = null

    /**
     * Set only by onKeywordChanged; load takes its own argument and does not change it.
     */
    var keyword: String = ""


    // Keyword input is debounced before each autocomplete request.
    fun observeSearch(search: Observable<String>) {
        // throttleWithTimeout emits only after 300 ms without new input, so typing "a" then "ab"
        // within that time triggers a single load for "ab".
        subscriptions.add(
            search.throttleWithTimeout(300, TimeUnit.MILLISECONDS)
                .observeOn(scheduler.ui())
                .subscribe({ onKeywordChanged(it) }, { logError(it) })
        )
    }

    private fun onKeywordChanged(keyword: String) {
        this.keyword = keyword
        view.setBtnCloseVisibility(!StringUtils.isEmpty(keyword))
        load(keyword)
    }

    private fun logError(thr: Throwable) = thr.printStackTrace()

    fun load(keyword: String?) {
        // Removing it from the CompositeSubscription also unsubscribes it, so an older response
        // cannot add results for an earlier keyword.
        autocompleteSubscription?.let { subscriptions.remove(it) }
        autocompleteSubscription = null
        items.clear()
        // An empty or null keyword makes no request, and the list is refreshed to show nothing.
        if (keyword.isNullOrEmpty()) {
            view.notifyDataSetChanged()
            return
        }

        val observable = Observable.fromCallable { fetchAutocomplete(keyword) }

        val sub = observable.toNetworkObservable(scheduler)
                .subscribe({ onAutocompleteResults(it) }, { onAutocompleteError(it) })
        autocompleteSubscription = sub
        subscriptions.add(sub)
    }

    private fun fetchAutocomplete(keyword: String) =
        interactor.autocompleteCompany(keyword)

    /**
     * Results are appended to the list cleared in load; entries failing isValid are left out.
     */
    private fun onAutocompleteResults(results: List<Company>) {
        view.onView()
        items.addAll(results.filter { it.isValid() })
        view.notifyDataSetChanged()
    }

    /**
     * The list stays empty after a failure, and the refresh removes rows from the previous
     * keyword.
     */
    private fun onAutocompleteError(e: Throwable) {
        fail(e)
        view.notifyDataSetChanged()
    }

    fun getItemCount(): Int = items.size

    fun getEmptyGuide(): String = ResourceUtil.getString(R.string.expert_search_empty_guide_company)

    /**
     * Throws for a position outside the current list.
     */
    fun getItem(position: Int): Company = items[position]
}

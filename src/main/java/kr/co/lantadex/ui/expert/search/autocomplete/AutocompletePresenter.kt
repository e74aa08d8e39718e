/*
 * Drives an autocomplete list for one category: observeSearch throttles typed text, and each
 * surviving keyword goes through handleKeywordChange into load. load cancels the previous request,
 * clears the shared results list and, for a non-empty keyword, asks the service for suggestions.
 * handleResults refills that list and asks the view to redraw, and the adapter reads the same list
 * through getItem and getItemCount. category must be assigned before hint, emptyGuide or any load
 * runs.
 */
package kr.co.lantadex.ui.expert.search.autocomplete

import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.expert.AutocompleteData
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.text.StringUtils
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit

class AutocompletePresenter(private val scheduler: SchedulerProvider
                            , private val interactor: ExpertProfileService
                            , subscription: CompositeSubscription
                            , val view: AutocompleteView) : BasePresenter(subscription, view) {

    /**
     * lateinit, so reading hint or emptyGuide, or running a search, before it is assigned throws.
     */
    lateinit var category: String
    /**
     * Cleared at the start of every load, so the view shows an empty list until new results
     * arrive.
     */
    private val results: MutableList<AutocompleteData>
    /**
     * In-flight request, kept so the next load can cancel it and a slower older response cannot
     * add stale rows.
     */
    private var loadSubscription: Subscription? = null

    var keyword: String

    init {
        results = ArrayList()
        keyword = ""
    }

    /**
     * Unknown categories give null here, while emptyGuide falls back to an empty string.
     */
    val hint: String?
        get() = when (category) {
            AutocompleteData.CATEGORY_SCHOOL -> ResourceUtil.getString(R.string.expert_hint_search_school)
            AutocompleteData.CATEGORY_DEGREE -> ResourceUtil.getString(R.string.expert_hint_search_degree)
            AutocompleteData.CATEGORY_MAJOR -> ResourceUtil.getString(R.string.expert_hint_search_major)
            else -> null
        }

    val emptyGuide: String
        get() = when (category) {
            AutocompleteData.CATEGORY_SCHOOL -> ResourceUtil.getString(R.string.expert_search_empty_guide_school)
            AutocompleteData.CATEGORY_DEGREE -> ResourceUtil.getString(R.string.expert_search_empty_guide_degree)
            AutocompleteData.CATEGORY_MAJOR -> ResourceUtil.getString(R.string.expert_search_empty_guide_major)
            else -> ""
        }

    fun load(keyword: String?) {
        // CompositeSubscription.remove also unsubscribes the old request.
        loadSubscription?.let { subscriptions.remove(it) }
        results.clear()

        // The list is already cleared, so an empty keyword just redraws an empty list with no
        // service call.
        if (keyword == null || keyword.isEmpty()) {
            view.notifyDataSetChanged()
            return
        }

        // fromCallable defers the service call until subscription.
        val task = Observable.fromCallable<List<AutocompleteData>> { this.autocomplete(keyword) }

        loadSubscription = task
                .toNetworkObservable(scheduler)
                .subscribe({ this.handleResults(it) }, { this.handleError(it) })
        subscriptions.add(loadSubscription)
    }

    private fun autocomplete(keyword: String?): List<AutocompleteData> {
        return interactor.autocomplete(category, keyword.orEmpty())
    }

    private fun handleResults(list: List<AutocompleteData>) {
        view.onView()

        // Entries whose isEmpty() is true are dropped, e.g. three results with one empty give two
        // rows.
        val convertedList = list.filterNot { it.isEmpty() }
        results.addAll(convertedList)
        view.notifyDataSetChanged()
    }

    private fun handleError(throwable: Throwable) {
        // results stays cleared, so the redraw shows an empty list.
        fail(throwable)
        view.notifyDataSetChanged()
    }

    fun observeSearch(search: Observable<String>) {
        // Only the latest keyword within each 500 ms window triggers a search
        subscriptions.add(search.throttleLast(500L, TimeUnit.MILLISECONDS)
                .observeOn(scheduler.ui())
                .subscribe({ this.handleKeywordChange(it) }, { this.logError(it) }))
    }

    private fun handleKeywordChange(text: String) {
        keyword = text
        // The close button is shown only while there is text.
        view.setBtnCloseVisibility(!StringUtils.isEmpty(text))
        load(text)
    }

    private fun logError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * position must be in 0 until getItemCount().
     */
    fun getItem(position: Int): AutocompleteData {
        return results[position]
    }

    fun getItemCount(): Int {
        return results.size
    }

    interface AutocompleteView : BasePresenter.BaseView2 {
        fun notifyDataSetChanged()
        fun setBtnCloseVisibility(visible: Boolean)
    }
}

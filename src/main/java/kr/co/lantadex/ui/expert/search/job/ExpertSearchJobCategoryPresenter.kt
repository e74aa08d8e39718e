/*
 * Loads job categories on an IO thread and pushes them to the view. With no search text it sends
 * all of them collapsed; with search text it sends a filtered set shown expanded. loadArgument
 * separately loads the subcategories for the ids the caller passes, stores them with the profile
 * id, and then asks the view to initialize, whether the load succeeded or failed. Every
 * subscription is added to the CompositeSubscription handed to BasePresenter. searchModel must be
 * set before searchedList is called for the filter to apply.
 */
package kr.co.lantadex.ui.expert.search.job

import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.data.entity.model.SearchModel
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.expert.search.SearchTextMatcher
import kr.co.lantadex.ui.expert.search.job.AbstractSearchJobCategoryFragment.CommonArgument
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.subscriptions.CompositeSubscription

class ExpertSearchJobCategoryPresenter(private val scheduler: SchedulerProvider, subscription: CompositeSubscription, private val jobCategoryView: ExpertSearchJobCategoryView)
    : BasePresenter(subscription, jobCategoryView)
{

    var searchModel: SearchModel? = null
    var profileId: Long? = null
    var originalJobSubCategories : List<JobSubCategory>? = null
    val helper = ExpertProfileHelper()

    /**
     * True only when a search model exists and its text is not empty; a null model counts as not
     * searching.
     */
    val isSearching : Boolean
        get() = this.searchModel?.isEmptySearchText?.not() ?: false

    fun list() {
        subscriptions.add(RxThreadUtils.runOnIOThreadObservable<List<JobCategory>> {
            loadAllJobCategoriesOnIo()
        }.subscribe({
            onAllJobCategoriesLoaded(it)
        }) { throwable -> logLoadError(throwable) })
    }

	private fun loadAllJobCategoriesOnIo() : List<JobCategory> {
		return ExpertProfileStore.loadJobCategories()
	}

	private fun logLoadError(throwable : Throwable) {
        throwable.printStackTrace()
    }

    private fun onAllJobCategoriesLoaded(items : List<JobCategory>) {
        jobCategoryView.onItemsLoaded(items,false)
    }

	/**
	 * This load runs through the injected scheduler, while list and searchedList call the overload
	 * without it.
	 */
	fun loadArgument(argument: CommonArgument) {
        subscriptions.add(RxThreadUtils.runOnIOThreadObservable(scheduler) {
            loadSubCategoriesOnIo(argument)
        }.subscribe({ onSubCategoriesLoaded(argument,it) }
		) { onSubCategoriesLoadError(argument,it) })
	}

	/**
	 * Null ids are loaded as an empty list.
	 */
	private fun loadSubCategoriesOnIo(argument: CommonArgument): List<JobSubCategory> {
		return ExpertProfileStore.getJobSubCategories(argument.originalJobCategoryIds ?: emptyList())
	}

	private fun onSubCategoriesLoaded(argument: CommonArgument, subCategories : List<JobSubCategory>) {
        profileId = argument.profileId
        originalJobSubCategories = subCategories

        jobCategoryView.initializeView()
	}

	/**
	 * On failure, profileId is still stored and the view is still initialized, but
	 * originalJobSubCategories keeps its previous value.
	 */
	private fun onSubCategoriesLoadError(argument: CommonArgument, throwable: Throwable) {
        throwable.printStackTrace()

        profileId = argument.profileId
        jobCategoryView.initializeView()
	}

	fun searchedList() {
        // A null model and an empty search text both fall back to the full, collapsed list.
        val searchText = searchModel?.takeIf { !it.isEmptySearchText}?.searchText ?: ""
        if(searchText.isEmpty()) {
            list()
            return
        }
        subscriptions.add(RxThreadUtils.runOnIOThreadObservable<List<JobCategory>> {
            loadSearchJobCategoriesOnIo()
        }.subscribe({
            filterJobCategories(it,searchText)
        }) { throwable -> logSearchError(throwable) })
    }

	private fun loadSearchJobCategoriesOnIo() : List<JobCategory> {
		return ExpertProfileStore.loadJobCategories()
	}

	private fun logSearchError(throwable : Throwable) {
        throwable.printStackTrace()
    }

    /**
     * A category whose name matches is kept whole, with all its subcategories. Otherwise a new
     * JobCategory is built holding only its matching subcategories, and the category is dropped if
     * none match. For example, if containsText accepts "DEV" for subcategory "Developer" but not
     * for its category "Design" or sibling "Art", the result holds "Design" with just "Developer".
     * The text is uppercased before each check.
     */
    private fun filterJobCategories(items: List<JobCategory>, searchText: String) {
        val searchItems = ArrayList<JobCategory>()
        items.forEach {
            if(SearchTextMatcher.containsText(it.name, searchText.uppercase())) {
                searchItems.add(it)
            } else {
                val searchSubcategories = ArrayList<JobSubCategory>()
                it.subCategories.forEach {
                    if(SearchTextMatcher.containsText(it.name, searchText.uppercase())) {
                        searchSubcategories.add(it)
                    }
                }
                if (searchSubcategories.isNotEmpty()) {
                    searchItems.add(JobCategory(it.name,searchSubcategories))
                }
            }
        }
        jobCategoryView.onItemsLoaded(searchItems,true)
    }

	interface ExpertSearchJobCategoryView : BasePresenter.BaseView2 {
        fun onItemsLoaded(items: List<JobCategory>,isExpanded : Boolean)
        fun initializeView()
    }
}

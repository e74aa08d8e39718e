/*
 * Loads job categories from ExpertOptionsSource on the io scheduler and filters them by searchText
 * when one is set. On the ui scheduler it caches the result and reports it to the callback.
 * getItem and getItemCount read that cache by position. updateSelectedItem turns a pair of
 * positions into a stored id. Each load's subscription is added to the CompositeSubscription
 * passed in, so clearing that subscription stops pending results from arriving.
 */
package kr.co.lantadex.ui.expert.common

import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.ui.expert.search.SearchTextMatcher
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class JobCategoryPresenter(
    private val scheduler: SchedulerProvider,
    private val downloader: ExpertOptionsSource,
    private val view: JobCategoryView.Callback,
    private val subscription: CompositeSubscription
) : JobCategoryView {

    override var searchText: String? = null

    // -1: no category selected
    override var selectedCategoryId: Long = -1L

    private val categories: MutableList<JobCategory> = mutableListOf()

    override fun getItem(position: Int): JobCategory {
        return categories[position]
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun updateSelectedItem(categoryPosition: Int, subCategoryPosition: Int) {
        // Stores the subcategory's id. The positions index the cached list, which may be filtered,
        // so they must come from the list shown last.
        selectedCategoryId = categories[categoryPosition].subCategories[subCategoryPosition].id
    }

    override fun list() {
        (if (searchText.isNullOrBlank()) {
            // A null result from the loader becomes an empty list. On a load error, the stack
            // trace is printed and the cached list stays as it was.
            Observable.fromCallable { downloader.loadJobCategories().orEmpty() }
        } else {
            Observable.fromCallable { downloader.loadJobCategories().orEmpty() }
                .map { filterCategories(it) }
        })
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(
                {
                    showCategories(it)
                },
                {
                    it.printStackTrace()
                }
            )
            .let {
                subscription.add(it)
            }
    }

    private fun showCategories(categories: List<JobCategory>) {
        this.categories.clear()
        this.categories.addAll(categories)
        // searchText is read again at delivery time, so isFiltered reflects the text current when
        // results arrive, not when the load began.
        view.onItemsLoaded(categories, !searchText.isNullOrBlank())
    }

    /**
     * A category whose name matches is kept whole. Otherwise a copy is kept holding only the
     * subcategories that match, and the category is dropped if none match. For example, a search
     * for "dev" against category IT, with subcategories Android Developer and Designer, would
     * yield IT with only Android Developer if the matcher accepts that name. The search text is
     * uppercased before matching.
     */
    private fun filterCategories(categories: List<JobCategory>): List<JobCategory> {

        if (searchText.isNullOrBlank()) return categories

        return mutableListOf<JobCategory>().apply {
            categories.forEach { category ->
                if (SearchTextMatcher.containsText(category.name, searchText?.uppercase() ?: "")) {
                    add(category)
                    // Acts as continue, so a category that already matched by name is not checked
                    // again through its subcategories.
                    return@forEach
                }

                mutableListOf<JobSubCategory>().apply {
                    category.subCategories.forEach { subCategory ->
                        if (SearchTextMatcher.containsText(subCategory.name, searchText?.uppercase() ?: "")) {
                            add(subCategory)
                        }
                    }
                }.let { subCategories ->
                    if (subCategories.isNotEmpty())
                        add(JobCategory(category.name, subCategories))
                }

            }
        }
    }
}

/*
 * Contract between the job category screen and its presenter. The screen sets searchText and
 * selectedCategoryId, list starts a load, and Callback.onItemsLoaded receives the results along
 * with whether a search filter was active.
 */
package kr.co.lantadex.ui.expert.common

import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.ui.base.presenter.BasePresenter

interface JobCategoryView {

    var searchText: String?

    var selectedCategoryId: Long

    fun list()
    fun getItem(position: Int): JobCategory
    fun getItemCount(): Int
    fun updateSelectedItem(categoryPosition: Int, subCategoryPosition: Int)

    interface Callback: BasePresenter.BaseView2 {
        fun onItemsLoaded(categories: List<JobCategory>, isFiltered: Boolean)
    }
}

/*
 * Appends one page of loaded postings to the shared list, advances the page counter, clears the
 * loading flag and publishes a copy.
 */
package kr.co.lantadex.ui.career.jobposting

import com.lantadex.domain.entity.ListEntity
import com.lantadex.domain.entity.career.JobPosting
import kr.co.lantadex.ui.career.main.item.CareerMainItem

/**
 * 채용 공고 불러오기 성공 람다 구현
 */
internal class LoadJobPostingsSuccessAction(
    private val jobPostingUIModels: MutableList<CareerMainItem>,
    private val model: JobPostingSearchViewModel
) : (ListEntity<JobPosting>) -> Unit {

    override fun invoke(listEntity: ListEntity<JobPosting>) {
        val list = listEntity.list
        // The loading row is removed first, so that new postings are not placed after it.
        jobPostingUIModels.remove(CareerMainItem.LoadingModel)
        // The count and sort row is added once, above the first page; a missing totalCount shows
        // as 0.
        if (model.jobPostingPage == 1) {
            jobPostingUIModels.add(
                CareerMainItem.CountModel(
                    jobPostingCount = listEntity.totalCount ?: 0,
                    sortType = model.jobPostingSortType,
                    changeSort = ChangeSortAction(model = model)
                )
            )
        }
        jobPostingUIModels.addAll(list.map {
            val chips = model.getJobPostingChips(it)
            // Bookmark buttons show only when the view model has a profile.
            CareerMainItem.JobPostingModel(
                jobPosting = it,
                showBookmark = model.profile != null,
                chips = chips,
                onClick = OnClickJobPostingAction(model = model),
                onClickBookmark = OnClickJobPostingBookmarkAction(model = model)
            )
        })
        // A full page of 20 moves the page on (1 becomes 2); a shorter page sets null, ending
        // paging. If the page was already null, it stays null.
        model.jobPostingPage = if (list.size == 20) model.jobPostingPage?.plus(1) else null
        model._isJobPostingLoading.value = false
        model._jobPostingListUIModels.value = jobPostingUIModels.toList()
    }
}

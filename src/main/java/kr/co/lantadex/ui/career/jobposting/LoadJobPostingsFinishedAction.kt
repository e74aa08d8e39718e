/*
 * Ends a job-posting load without new postings by clearing the loading row and closing paging.
 */
package kr.co.lantadex.ui.career.jobposting

import kr.co.lantadex.ui.career.main.item.CareerMainItem

/**
 * 채용 공고 불러오기 완료 람다 구현객체
 */
internal class LoadJobPostingsFinishedAction(
    private val jobPostingUIModels: MutableList<CareerMainItem>,
    private val model: JobPostingSearchViewModel
) : () -> Unit {

    override fun invoke() {
        jobPostingUIModels.remove(CareerMainItem.LoadingModel)
        // The separator is added only when the first page ended, meaning nothing was listed yet.
        if (model.jobPostingPage == 1) {
            jobPostingUIModels.add(CareerMainItem.SeparatorModel)
        }
        // Null means no next page, the same value LoadJobPostingsSuccessAction sets for a short
        // page.
        model.jobPostingPage = null
        model._isJobPostingLoading.value = false
        model._jobPostingListUIModels.value = jobPostingUIModels.toList()
    }
}

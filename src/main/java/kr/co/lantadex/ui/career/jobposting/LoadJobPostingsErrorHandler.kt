/*
 * Recovers the view model's shared posting list after a page load fails, then publishes the
 * updated list, clears the loading flag and forwards result-status errors as events.
 */
package kr.co.lantadex.ui.career.jobposting

import com.lantadex.domain.exception.ResultStatusException
import kr.co.lantadex.R
import kr.co.lantadex.ui.career.main.item.CareerMainItem

internal class LoadJobPostingsErrorHandler(
    private val jobPostingUIModels: MutableList<CareerMainItem>,
    private val viewModel: JobPostingSearchViewModel
) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The loading row is removed first so that it never stays under the error placeholder.
        jobPostingUIModels.remove(CareerMainItem.LoadingModel)
        // On later pages the postings already loaded stay visible, so the error placeholder is
        // added only when the first page failed.
        if (viewModel.jobPostingPage == 1) {
            val title = viewModel.resourceManager.getString(R.string.error_job_posting_title)
            val message = viewModel.resourceManager.getString(R.string.error_job_posting_message)
            val emptyModel = CareerMainItem.EmptyModel(
                paddingTop = R.dimen.spacing_36,
                imageRes = R.drawable.image_list_error,
                title = title,
                message = message
            )
            jobPostingUIModels.add(emptyModel)
        }
        viewModel.jobPostingPage = null
        viewModel._isJobPostingLoading.value = false
        // toList publishes a snapshot, so later edits to the shared mutable list do not change the
        // emitted value.
        viewModel._jobPostingListUIModels.value = jobPostingUIModels.toList()
        if (error is ResultStatusException) viewModel._event.value =
            JobPostingSearchEvent.StatusError(error.resultStatus)
    }
}

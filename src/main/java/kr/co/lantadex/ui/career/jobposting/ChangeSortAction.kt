/*
 * Turns a chosen sort type into a ChangeSort event for the screen.
 */
package kr.co.lantadex.ui.career.jobposting

import com.lantadex.domain.entity.career.JobPostingSortType
import kr.co.lantadex.data.repository.live.StackService

/**
 * 정렬 항목 변경 람다 구현
 */
internal class ChangeSortAction(
    private val model: JobPostingSearchViewModel
) : (JobPostingSortType) -> Unit {

    override fun invoke(sortType: JobPostingSortType) {
        // existProfile is true when the view model has a profile or StackService.getMaster() is
        // non-null.
        model._event.value = JobPostingSearchEvent.ChangeSort(
            sortType = sortType,
            existProfile = model.profile != null || StackService.getMaster() != null
        )
    }
}

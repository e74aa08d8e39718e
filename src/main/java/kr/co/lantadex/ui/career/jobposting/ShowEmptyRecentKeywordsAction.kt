/*
 * Shows the recent-keyword section with no keywords, then starts the next load step.
 */
package kr.co.lantadex.ui.career.jobposting

import kr.co.lantadex.R
import kr.co.lantadex.ui.career.jobposting.model.JobPostingListItem

/**
 * 최근 검색 키워드 목록에 빈 값을 추가하는 람다 구현
 */
internal class ShowEmptyRecentKeywordsAction(
    private val searchUIModels: MutableList<JobPostingListItem>,
    private val model: JobPostingSearchViewModel
) : () -> Unit {


    override fun invoke() {
        with(searchUIModels) {
            // The header gets no clear action, since there is nothing to clear.
            add(
                0,
                JobPostingListItem.HeaderModel(R.string.career_job_posting_search_recent_keyword, null)
            )
            // AddJobPostingKeywordAction removes this row when the first keyword is added.
            add(JobPostingListItem.EmptyModel)
            model._jobPostingSearchUIModels.value = toList()
        }
        // Loads job categories when there is a profile; otherwise loadProfileInput runs.
        model.profile?.let {
            model.loadJobCategories(it)
        } ?: model.loadProfileInput()
    }
}

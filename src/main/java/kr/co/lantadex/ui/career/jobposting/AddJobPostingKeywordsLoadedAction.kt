/*
 * Fills the shared search list with the loaded recent keywords under a header that clears them
 * all, publishes it, and then starts the next load step.
 */
package kr.co.lantadex.ui.career.jobposting

import com.lantadex.domain.entity.career.JobPostingKeyword
import kr.co.lantadex.R
import kr.co.lantadex.ui.career.jobposting.model.JobPostingListItem

/**
 * 최근 검색한 키워드 추가하는 람다 구현
 */
internal class AddJobPostingKeywordsLoadedAction(
    private val searchUIModels: MutableList<JobPostingListItem>,
    private val model: JobPostingSearchViewModel
) : (List<JobPostingKeyword>) -> Unit {

    override fun invoke(keywords: List<JobPostingKeyword>) {
        // Inserted at 0 so that the header comes before any rows already in the list.
        searchUIModels.add(
            0,
            JobPostingListItem.HeaderModel(
                R.string.career_job_posting_search_recent_keyword,
                ClearAllRecentKeywordsAction(model = model)
            )
        )
        // Keywords are appended in the order given.
        searchUIModels.addAll(keywords.map {
            JobPostingListItem.KeywordModel(
                keyword = it.keyword,
                onClick = SearchRecentKeywordAction(
                    model = model,
                    jobPostingKeyword = it
                ),
                onDelete = RemoveRecentKeywordAction(
                    model = model,
                    jobPostingKeyword = it
                )
            )
        })
        model._jobPostingSearchUIModels.value = searchUIModels.toList()
        // With a profile, job categories load next; without one, loadProfileInput runs instead.
        model.profile?.let {
            model.loadJobCategories(it)
        } ?: model.loadProfileInput()
    }
}

/*
 * Moves a searched keyword to the top of the recent-keyword rows in the shared list, keeping one
 * row per keyword and at most five rows, and then publishes a copy of the list to the view model.
 * Other actions build the same list first, so it already starts with a header at index 0.
 */
package kr.co.lantadex.ui.career.jobposting

import com.lantadex.domain.entity.career.JobPostingKeyword
import kr.co.lantadex.R
import kr.co.lantadex.ui.career.jobposting.model.JobPostingListItem

/**
 * 최근 검색 키워드를 추가하는 람다 구현
 */
internal class AddJobPostingKeywordAction(
    private val searchUIModels: MutableList<JobPostingListItem>,
    private val model: JobPostingSearchViewModel,
    private val jobPostingKeyword: JobPostingKeyword
) : () -> Unit {

    override fun invoke() {
        with(searchUIModels) {
            // Drops the empty-state row, if present, now that a keyword will be listed. The set
            // call below needs index 0 to exist, so an empty list would throw here.
            remove(JobPostingListItem.EmptyModel)
            set(
                0,
                JobPostingListItem.HeaderModel(
                    R.string.career_job_posting_search_recent_keyword,
                    ClearRecentKeywordAction(model = model)
                )
            )
            // Removes an earlier row for the same keyword so that it moves to the top and is not
            // listed twice.
            filterIsInstance<JobPostingListItem.KeywordModel>().firstOrNull {
                it.keyword == jobPostingKeyword.keyword
            }?.let { model ->
                remove(model)
            }
            // Drops the bottom row only when exactly five remain. For example, with a to e listed,
            // adding f gives f, a, b, c, d, while adding c gives c, a, b, d, e.
            filterIsInstance<JobPostingListItem.KeywordModel>().takeIf {
                it.size == 5
            }?.let { list ->
                remove(list.last())
            }
            // Index 1 sits just below the header.
            add(
                1,
                JobPostingListItem.KeywordModel(
                    keyword = jobPostingKeyword.keyword,
                    onClick = SearchJobPostingKeywordAction(
                        model = model,
                        jobPostingKeyword = jobPostingKeyword
                    ),
                    onDelete = RemoveJobPostingKeywordAction(
                        model = model,
                        jobPostingKeyword = jobPostingKeyword
                    )
                )
            )
            // Publishes a copy, so that later edits to the working list do not change the value
            // already emitted.
            model._jobPostingSearchUIModels.value = toList()
        }
    }
}

/*
 * After a keyword delete succeeds, this removes the first row matching that keyword, or every
 * keyword row when the keyword is null. It then fixes the header and the empty placeholder and
 * publishes a snapshot of the list.
 */
package kr.co.lantadex.ui.career.jobposting

import com.lantadex.domain.entity.career.JobPostingKeyword
import kr.co.lantadex.R
import kr.co.lantadex.ui.career.jobposting.model.JobPostingListItem
import kr.co.lantadex.ui.career.jobposting.model.JobPostingListItem.EmptyModel
import kr.co.lantadex.ui.career.jobposting.model.JobPostingListItem.HeaderModel
import kr.co.lantadex.ui.career.jobposting.model.JobPostingListItem.KeywordModel

internal class RemoveJobPostingKeywordSuccessAction(
    private val jobPostingKeyword: JobPostingKeyword?,
    private val searchUIModels: MutableList<JobPostingListItem>,
    private val viewModel: JobPostingSearchViewModel
) :
    () -> Unit {
    override fun invoke() {
        val keyword = jobPostingKeyword
        if (keyword != null) {
            // Remove the keyword if it is present. indexOfFirst returns -1 when nothing matches.
            val index = searchUIModels.indexOfFirst { it is JobPostingListItem.KeywordModel && it.keyword == keyword.keyword }
            if (index >= 0) searchUIModels.removeAt(index)
        } else {
            // No specific keyword given: clear all recent keywords
            searchUIModels.removeAll { it is JobPostingListItem.KeywordModel }
        }
        // This step assumes index 0 holds the header and throws IndexOutOfBoundsException on an
        // empty list.
        if (searchUIModels.filterIsInstance(KeywordModel::class.java).isEmpty()) {
            searchUIModels[0] = HeaderModel(R.string.career_job_posting_search_recent_keyword, null)
        }

        // For example, [header, "java"] minus "java" leaves [header], which becomes [header,
        // EmptyModel]. The check skips the insert when an EmptyModel already exists, which
        // prevents duplicates.
        if (searchUIModels.none { it is KeywordModel || it is EmptyModel }) {
            searchUIModels.add(1, EmptyModel)
        }

        viewModel._jobPostingSearchUIModels.value = searchUIModels.toList()
    }
}

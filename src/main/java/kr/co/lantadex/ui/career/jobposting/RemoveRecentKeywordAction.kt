/*
 * Deletes the one keyword captured at construction through the view model, as the delete handler
 * of a row built by AddJobPostingKeywordsLoadedAction.
 */
package kr.co.lantadex.ui.career.jobposting

import com.lantadex.domain.entity.career.JobPostingKeyword

/**
 * 최근 검색 키워드를 선택하여 삭제하는 람다 구현
 */
internal class RemoveRecentKeywordAction(
    private val model: JobPostingSearchViewModel,
    private val jobPostingKeyword: JobPostingKeyword
) : () -> Unit {

    override fun invoke() {
        model.removeJobPostingKeyword(jobPostingKeyword)
    }
}

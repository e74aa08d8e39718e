/*
 * Searches again for the captured keyword's text, as the click handler of a row built by
 * AddJobPostingKeywordsLoadedAction.
 */
package kr.co.lantadex.ui.career.jobposting

import com.lantadex.domain.entity.career.JobPostingKeyword

/**
 * 최근 검색 키워드를 선택하는 람다 구현
 */
internal class SearchRecentKeywordAction(
    private val model: JobPostingSearchViewModel,
    private val jobPostingKeyword: JobPostingKeyword
) : () -> Unit {

    override fun invoke() {
        model.searchByKeyword(jobPostingKeyword.keyword)
    }
}

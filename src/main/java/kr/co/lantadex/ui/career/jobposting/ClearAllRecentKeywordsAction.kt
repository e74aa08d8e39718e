package kr.co.lantadex.ui.career.jobposting

/**
 * 최근 검색 키워드 전체 삭제 람다 구현
 */
internal class ClearAllRecentKeywordsAction(
    private val model: JobPostingSearchViewModel
) : () -> Unit {

    /**
     * Same call as ClearRecentKeywordAction, attached to the header built on initial load.
     */
    override fun invoke() {
        model.removeJobPostingKeyword()
    }
}

package kr.co.lantadex.ui.career.jobposting

/**
 * 최근 검색 키워드를 전체 삭제하는 람다 구현
 */
internal class ClearRecentKeywordAction(
    private val model: JobPostingSearchViewModel
) : () -> Unit {

    /**
     * Used as the recent-keyword header's action in AddJobPostingKeywordAction.
     */
    override fun invoke() {
        model.removeJobPostingKeyword()
    }
}

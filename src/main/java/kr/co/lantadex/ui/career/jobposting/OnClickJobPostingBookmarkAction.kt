package kr.co.lantadex.ui.career.jobposting

/**
 * 채용 공고 북마크 클릭 람다 구현
 */
internal class OnClickJobPostingBookmarkAction(
    private val model: JobPostingSearchViewModel
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // The index is forwarded unchanged, like OnClickJobPostingAction.
        model.onClickJobPostingBookmark(index)
    }
}

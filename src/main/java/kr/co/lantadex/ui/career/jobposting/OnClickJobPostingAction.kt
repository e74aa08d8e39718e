package kr.co.lantadex.ui.career.jobposting

/**
 * 채용 공고 클릭 람다 구현
 */
internal class OnClickJobPostingAction(
    private val model: JobPostingSearchViewModel
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // The index is forwarded as given; no bounds check here.
        model.onClickJobPosting(index)
    }
}

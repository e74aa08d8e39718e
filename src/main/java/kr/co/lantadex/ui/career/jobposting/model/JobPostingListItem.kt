/*
 * Closed set of row kinds for a job posting list; each kind carries its own display data and
 * callbacks, so an exhaustive when can cover every row.
 */
package kr.co.lantadex.ui.career.jobposting.model

sealed class JobPostingListItem {
    // 프로필 입력 UI
    data class ProfileInputModel(
        val onClick: () -> Unit
    ) : JobPostingListItem()

    // 제목
    data class HeaderModel(
        val titleResId: Int,
        val onDeleteAll: (() -> Unit)? = null
    ) : JobPostingListItem()

    // 추천 검색
    data class RecommendModel(
        val jobPostingSearchUIModels: List<JobPostingSearchUIModel>
    ) : JobPostingListItem()

    // 검색 키워드
    data class KeywordModel(
        val keyword: String,
        val onClick: () -> Unit,
        val onDelete: (() -> Unit)? = null
    ) : JobPostingListItem()

    /**
     * Singleton row that carries no data.
     */
    object EmptyModel : JobPostingListItem()
}

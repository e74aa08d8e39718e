/*
 * Two suggestion kinds, each pairing display values with its own click callback.
 */
package kr.co.lantadex.ui.career.jobposting.model

sealed class JobPostingSearchUIModel {
    /**
     * Equality also compares onClick, so recreated lambdas make otherwise equal models differ.
     */
    data class SkillModel(
        val id: Long,
        val name: String,
        val onClick: (String) -> Unit
    ) : JobPostingSearchUIModel()

    data class JobCategoryModel(
        val level1: String,
        val level2: String,
        val onClick: () -> Unit
    ) : JobPostingSearchUIModel()
}

/*
 * Named job posting category that groups several numeric category ids under one label.
 */
package kr.co.lantadex.data.entity.career

data class JobPostingCategory(
    val id: String,
    val label: String,
    val categoryIds: List<Int>,
)

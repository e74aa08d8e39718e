/*
 * Holds one selectable job category, linked to its group by name.
 */
package kr.co.lantadex.ui.career.jobposting.filter.jobcategory

data class JobPostingJobCategoryFilterChildModel(
    val groupName: String,
    val name: String,
    val checked: Boolean = false
)

/*
 * Holds one job category group: its name, its child category models, and three Boolean flags that
 * all default to false.
 */
package kr.co.lantadex.ui.career.jobposting.filter.jobcategory

data class JobPostingJobCategoryFilterGroupModel(
    val name: String,
    val childJobCategories: List<JobPostingJobCategoryFilterChildModel>,
    val myJobCategory: Boolean = false,
    val checkedChild: Boolean = false,
    val isExpand: Boolean = false
)

/*
 * Holds the three display strings for one job-category selection entry.
 */
package kr.co.lantadex.ui.community.list.item

data class SelectJobCategoryItem(
    val title: String,
    val subTitle: String,
    val buttonTitle: String
)

/*
 * The row kinds whose ordinals toType returns, so reordering them changes the view type numbers.
 */
package kr.co.lantadex.ui.career.status.item

enum class JobApplicationStatusUIType {
    DASHBOARD,
    JOB_APPLICATION,
    EMPTY,
    LOADING,
}

/*
 * Holds one filter entry's label, icon kind, applied flag and tap action.
 */
package kr.co.lantadex.ui.career.jobposting.model

data class JobPostingFilterModel(
    val title: String,
    val icon: IconType,
    val applied: Boolean,
    val action: () -> Unit
) {
    enum class IconType {
        ARROW,
        REFRESH
    }
}

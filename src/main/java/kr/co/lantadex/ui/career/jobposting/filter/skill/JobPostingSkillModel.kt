package kr.co.lantadex.ui.career.jobposting.filter.skill

/**
 * checked is mutable because the view holder updates it in place. onChecked gets the requested
 * state and returns the state to keep.
 */
data class JobPostingSkillModel(
    val name: String,
    var checked: Boolean = false,
    val onChecked: (isChecked: Boolean) -> Boolean
)

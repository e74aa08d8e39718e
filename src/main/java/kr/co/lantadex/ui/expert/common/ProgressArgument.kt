package kr.co.lantadex.ui.expert.common

import kr.co.lantadex.R

/**
 * Defaults: no steps, first index, not closable, progress and next button shown.
 */
data class ProgressArgument(
    val totalCount: Int = 0,
    val index: Int = 0,
    val activeDrawableRes: Int = R.drawable.ic_pf_progress_yellow,
    val inactiveDrawableRes: Int = R.drawable.ic_pf_progress_grey,
    val canClose: Boolean = false,
    val showProgress: Boolean = true,
    val showNextButton: Boolean = true
)

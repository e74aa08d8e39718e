/*
 * Pairs a button title with the profile validation result it reports.
 */
package kr.co.lantadex.ui.career.view

import kr.co.lantadex.util.validation.expert.ProfileValidationResult

data class InduceButton(
        val title: String,
        val result: ProfileValidationResult,
)

/*
 * Pairs a preset company with the drawable resource for its radio button.
 */
package kr.co.lantadex.ui.expert.create

import kr.co.lantadex.data.entity.expert.Company

data class ExpertPresetCompanyItemViewModel(
        val company: Company,
        val radioButtonDrawableRes: Int
)

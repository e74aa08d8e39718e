/*
 * Parcelable result of the career date screen, read under INTENT_KEY_RESULT.
 */
package kr.co.lantadex.ui.expert.update.career

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal const val INTENT_KEY_RESULT = "EXPERT_CAREER_DATE_RESULT_ARGUMENT_KEY"

@Parcelize
data class ExpertCareerDateResultArgument(
    val selectedYear: Int,
    val selectedMonth: Int
) : Parcelable {

    /**
     * False unless both year and month are positive.
     */
    val isValid: Boolean
        get() = selectedYear > 0 && selectedMonth > 0
}

/*
 * Maps a profile strength total to a band and the string resource that describes it.
 */
package kr.co.lantadex.ui.career.profile

import kr.co.lantadex.R

enum class StrengthStatus(
    private val min: Int,
    private val max: Int,
    val expressionResourceId: Int
) {
    INSUFFICIENT(
        0, 20,
        R.string.expert_profile_enhancement_inducement_status_insufficient
    ),
    LOW(
        min = 20, max = 40,
        expressionResourceId = R.string.expert_profile_enhancement_inducement_status_low
    ),
    MIDDLE(
        min = 40, max = 60,
        expressionResourceId = R.string.expert_profile_enhancement_inducement_status_middle
    ),
    HIGH(
        min = 60, max = 80,
        expressionResourceId = R.string.expert_profile_enhancement_inducement_status_high
    ),
    PERFECT(
        min = 80, max = 100,
        expressionResourceId = R.string.expert_profile_enhancement_inducement_status_high
    ),
    ;

    companion object {
        operator fun get(strength: Int): StrengthStatus {
            // Ranges include both ends, so boundary values go to the earlier band: 20 is
            // INSUFFICIENT and 60 is MIDDLE. Totals below 0 or above 100 match no band and fall
            // back to PERFECT.
            return values().firstOrNull { strength in it.min..it.max } ?: PERFECT
        }
    }
}

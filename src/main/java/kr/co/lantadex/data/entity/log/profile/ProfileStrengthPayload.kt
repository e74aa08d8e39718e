/*
 * Logs profile completeness from a ProfileStrengthCalculator: its strength as "percent", and the
 * field it points the user to as a short "infoBanner" code.
 */
package kr.co.lantadex.data.entity.log.profile

import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.ui.career.profile.ProfileStrengthCalculator
import kr.co.lantadex.util.validation.expert.ProfileValidationResult

class ProfileStrengthPayload(
    private val calculator: ProfileStrengthCalculator?
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        // With no calculator, nothing is written.
        calculator?.let {
            params["percent"] = calculator.strength
            // Any result not listed below logs an empty string; for example, CAREERS logs
            // "career".
            params["infoBanner"] = when (calculator.induceField) {
                ProfileValidationResult.ACADEMIC_HISTORIES -> "edu"
                ProfileValidationResult.CAREERS -> "career"
                ProfileValidationResult.JOB_CATEGORIES -> "job"
                ProfileValidationResult.JOB_SEEKING_STATUS -> "recruit"
                ProfileValidationResult.CAREER_YEAR -> "years"
                ProfileValidationResult.CAREER_DESCRIPTION -> "careerDescription"
                ProfileValidationResult.SKILLS -> "skill"
                ProfileValidationResult.INTRODUCTION -> "intro"
                else -> ""
            }
        }
    }
}

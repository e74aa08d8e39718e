package kr.co.lantadex.util.validation.expert

import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.util.validation.ValidationRule

/**
 * Passes when at least one academic history is listed.
 */
class AcademicHistoriesValidator : ValidationRule<ExpertProfile, ProfileValidationResult> {
    override val error = ProfileValidationResult.ACADEMIC_HISTORIES

    override fun isValid(value: ExpertProfile): Boolean {
        return value.academicHistories.isNotEmpty()
    }
}

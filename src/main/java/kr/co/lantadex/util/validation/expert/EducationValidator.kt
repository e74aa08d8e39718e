/*
 * Stricter than AcademicHistoriesValidator though it reports the same error: an empty list fails,
 * and so does one whose schools are all null or blank.
 */
package kr.co.lantadex.util.validation.expert

import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.util.validation.ValidationRule

/**
 * Passes when an academic history names its school.
 */
class EducationValidator : ValidationRule<ExpertProfile, ProfileValidationResult> {
    override val error = ProfileValidationResult.ACADEMIC_HISTORIES

    override fun isValid(value: ExpertProfile): Boolean {
        return value.academicHistories.any { !it.school.isNullOrBlank() }
    }
}

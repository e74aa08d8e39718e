/*
 * Only the main career is checked: a profile without one, or whose main career description is
 * null, empty or whitespace, fails.
 */
package kr.co.lantadex.util.validation.expert

import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.util.validation.ValidationRule

/**
 * Passes when the main career has a description.
 */
class CareerDescriptionValidator : ValidationRule<ExpertProfile, ProfileValidationResult> {
    override val error = ProfileValidationResult.CAREER_DESCRIPTION

    override fun isValid(value: ExpertProfile): Boolean {
        return !value.getMainCareer()?.description.isNullOrBlank()
    }
}

package kr.co.lantadex.util.validation.expert

import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.util.validation.ValidationRule

/**
 * Passes when careers are listed and every one of them has a description.
 */
class ProfileCompletenessValidator : ValidationRule<ExpertProfile, ProfileValidationResult> {
    override val error = ProfileValidationResult.CAREER_DESCRIPTION

    override fun isValid(value: ExpertProfile): Boolean {
        return value.careers.isNotEmpty() && value.careers.all { !it.description.isNullOrBlank() }
    }
}

/*
 * Only a null careerYear fails and any set value passes; it is the first rule
 * ExpertProfileValidator adds.
 */
package kr.co.lantadex.util.validation.expert

import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.util.validation.ValidationRule

/**
 * Passes when the years of career are set.
 */
class CareerYearValidator : ValidationRule<ExpertProfile, ProfileValidationResult> {
    override val error = ProfileValidationResult.CAREER_YEAR

    override fun isValid(value: ExpertProfile): Boolean {
        return value.careerYear != null
    }
}

/*
 * Only the size of careers counts, not what any career holds; it is the fourth rule
 * ExpertProfileValidator adds.
 */
package kr.co.lantadex.util.validation.expert

import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.util.validation.ValidationRule

/**
 * Passes when at least one career is listed.
 */
class CareerValidator : ValidationRule<ExpertProfile, ProfileValidationResult> {
    override val error = ProfileValidationResult.CAREERS

    override fun isValid(value: ExpertProfile): Boolean {
        return value.careers.isNotEmpty()
    }
}

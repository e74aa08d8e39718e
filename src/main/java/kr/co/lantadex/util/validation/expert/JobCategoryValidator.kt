package kr.co.lantadex.util.validation.expert

import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.util.validation.ValidationRule

/**
 * Passes when at least one job category is chosen.
 */
class JobCategoryValidator : ValidationRule<ExpertProfile, ProfileValidationResult> {
    override val error = ProfileValidationResult.JOB_CATEGORIES

    override fun isValid(value: ExpertProfile): Boolean {
        return !value.jobCategories.isNullOrEmpty()
    }
}

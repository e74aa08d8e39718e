/*
 * A null, empty or whitespace-only introduction fails with INTRODUCTION; it is the last rule
 * ExpertProfileValidator adds.
 */
package kr.co.lantadex.util.validation.expert

import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.util.validation.ValidationRule

/**
 * Passes when the introduction has text.
 */
class IntroductionValidator : ValidationRule<ExpertProfile, ProfileValidationResult> {
    override val error = ProfileValidationResult.INTRODUCTION

    override fun isValid(value: ExpertProfile): Boolean {
        return !value.introduction.isNullOrBlank()
    }
}

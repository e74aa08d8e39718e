/*
 * Contract pairing a point value with the rule that decides whether an ExpertProfile earns those
 * points.
 */
package kr.co.lantadex.ui.career.profile

import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.util.validation.ValidationRule
import kr.co.lantadex.util.validation.expert.ProfileValidationResult

interface Strength {
    val strength: Int
    val validation: ValidationRule<ExpertProfile, ProfileValidationResult>
}

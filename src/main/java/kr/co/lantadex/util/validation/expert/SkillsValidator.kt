/*
 * Only skills count here; unlike CertificateValidator, which reports the same SKILLS error,
 * certificates among appended infos don't pass.
 */
package kr.co.lantadex.util.validation.expert

import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.util.validation.ValidationRule

/**
 * Passes when at least one skill is listed.
 */
class SkillsValidator : ValidationRule<ExpertProfile, ProfileValidationResult> {
    override val error = ProfileValidationResult.SKILLS

    override fun isValid(value: ExpertProfile): Boolean {
        return value.skills.isNotEmpty()
    }
}

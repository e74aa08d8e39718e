package kr.co.lantadex.util.validation.expert

import kr.co.lantadex.data.entity.expert.AppendedInfo
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.util.validation.ValidationRule

/**
 * Passes when the profile lists a skill or a certificate among its appended infos.
 */
class CertificateValidator : ValidationRule<ExpertProfile, ProfileValidationResult> {
    override val error = ProfileValidationResult.SKILLS

    override fun isValid(value: ExpertProfile): Boolean {
        return value.skills.isNotEmpty() || value.appendedInfos.any { it.category == AppendedInfo.CATEGORY_CERTIFICATE }
    }
}

/*
 * Scores an expert profile by summing the points of each Strength whose validator accepts it. It
 * maps that total to a StrengthStatus and reports the first failing validator's error as the field
 * to prompt for. Every property is lazy, so each reflects the profile as validated on first
 * access.
 */
package kr.co.lantadex.ui.career.profile

import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.util.validation.expert.ProfileValidationResult

class ProfileStrengthCalculator(
    private val profile: ExpertProfile,
    private val strengths: List<Strength> = listOf(
        EducationStrength(),
        SkillStrength(),
        CertificateStrength(),
        TitleStrength(),
        CareerStrength()
    )
) {
    /**
     * For example, three of the five default entries valid gives 60, and none valid gives 0.
     */
    val strength: Int by lazy {
        strengths
            .filter { it.validation.isValid(profile) }
            .sumOf { it.strength }
    }

    val strengthStatus: StrengthStatus by lazy {
        StrengthStatus[strength]
    }

    /**
     * Follows list order, so the default order decides which missing field is prompted first; null
     * when every validator passes.
     */
    val induceField: ProfileValidationResult? by lazy {
        strengths
            .firstOrNull { !it.validation.isValid(profile) }
            ?.validation
            ?.error
    }

    val validStrengths: List<Strength> by lazy {
        strengths
            .filter { it.validation.isValid(profile) }
    }
}

/*
 * Maps a priority banner field to the validator that checks an ExpertProfile for that part, so
 * banner config can drive profile checks. The receiver is nullable, and callers get null when no
 * validator applies.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.third.remoteconfig.PriorityBannerInfo.FIELD
import kr.co.lantadex.util.validation.ValidationRule
import kr.co.lantadex.util.validation.expert.AcademicHistoriesValidator
import kr.co.lantadex.util.validation.expert.CareerValidator
import kr.co.lantadex.util.validation.expert.CareerYearValidator
import kr.co.lantadex.util.validation.expert.IntroductionValidator
import kr.co.lantadex.util.validation.expert.JobCategoryValidator
import kr.co.lantadex.util.validation.expert.ProfileCompletenessValidator
import kr.co.lantadex.util.validation.expert.SkillsValidator

fun PriorityBannerInfo.FIELD?.toValidation(): ValidationRule<ExpertProfile, *>? {
    return when (this) {
        FIELD.CAREER_YEAR -> CareerYearValidator()
        FIELD.JOB_CATEGORIES -> JobCategoryValidator()
        FIELD.SKILLS -> SkillsValidator()
        FIELD.CAREERS -> CareerValidator()
        // CAREER_DESCRIPTION is checked by the completeness validator rather than a dedicated one.
        FIELD.CAREER_DESCRIPTION -> ProfileCompletenessValidator()
        FIELD.ACADEMIC_HISTORIES -> AcademicHistoriesValidator()
        FIELD.INTRODUCTION -> IntroductionValidator()
        else -> {
            null
        }
    }
}

package kr.co.lantadex.util.validation.expert

import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.util.validation.Validator

/**
 * All fields of an expert profile, checked in the order the profile is filled in: career year, job
 * categories, skills, careers, academic histories, introduction. validate reports the first one
 * missing.
 */
fun ExpertProfileValidator(profile: ExpertProfile): Validator<ExpertProfile, ProfileValidationResult> =
    Validator<ExpertProfile, ProfileValidationResult>(profile)
        .addValidation(CareerYearValidator())
        .addValidation(JobCategoryValidator())
        .addValidation(SkillsValidator())
        .addValidation(CareerValidator())
        .addValidation(AcademicHistoriesValidator())
        .addValidation(IntroductionValidator())

package kr.co.lantadex.util.validation.expert

/**
 * The part of an expert profile that a validator found missing.
 */
enum class ProfileValidationResult {
    JOB_SEEKING_STATUS,
    JOB_CATEGORIES,
    MAIN_CAREER,
    CAREER_YEAR,
    CAREERS,
    CAREER_DESCRIPTION,
    SKILLS,
    ACADEMIC_HISTORIES,
    INTRODUCTION
}

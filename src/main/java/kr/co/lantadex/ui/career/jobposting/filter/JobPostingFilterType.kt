/*
 * Lists the top-level job posting filter categories, each with its title string, and maps an
 * ordinal back to a category.
 */
package kr.co.lantadex.ui.career.jobposting.filter

import androidx.annotation.StringRes
import kr.co.lantadex.R

/**
 * 대분류
 */
enum class JobPostingFilterType(@StringRes val titleResId: Int) {
    JOB_CATEGORY(titleResId = R.string.career_job_posting_search_filter_job),
    SKILL(titleResId = R.string.career_job_posting_search_filter_skill),
    CAREER_YEAR(titleResId = R.string.career_job_posting_search_filter_career_year),
    COMPANY_SIZE(titleResId = R.string.career_job_posting_search_filter_company_size);

    companion object {
        /**
         * An out-of-range ordinal falls back to JOB_CATEGORY, so from(2) gives CAREER_YEAR and
         * from(7) gives JOB_CATEGORY.
         */
        fun from(ordinal: Int): JobPostingFilterType {
            return values().find { it.ordinal == ordinal } ?: JOB_CATEGORY
        }
    }
}

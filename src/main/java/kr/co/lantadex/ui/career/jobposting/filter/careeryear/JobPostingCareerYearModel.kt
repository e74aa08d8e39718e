/*
 * Models the career-year filter choice as a parcelable sealed hierarchy: two fixed options plus
 * two that carry a number, and each option names the string resource used to label it.
 */
package kr.co.lantadex.ui.career.jobposting.filter.careeryear

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R

sealed class JobPostingCareerYearModel : Parcelable {

    abstract val textResId: Int

    @Parcelize
    object Default : JobPostingCareerYearModel() {
        override val textResId: Int
            get() = R.string.career_job_posting_search_filter_career_year_default
    }

    @Parcelize
    object Unrelated : JobPostingCareerYearModel() {
        override val textResId: Int
            get() = R.string.career_job_posting_search_filter_career_year_unrelated
    }

    /**
     * Every Number shares one resource whatever its value, so the year itself is carried only in
     * value.
     */
    @Parcelize
    data class Number(
        val value: Int
    ) : JobPostingCareerYearModel() {
        override val textResId: Int
            get() = R.string.format_year
    }

    @Parcelize
    data class More(
        val max: Int
    ) : JobPostingCareerYearModel() {
        override val textResId: Int
            get() = R.string.format_max_year
    }
}

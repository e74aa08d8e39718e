/*
 * Builds a new PayloadLogger tagged with category crJobPostingSearch on each call.
 */
package kr.co.lantadex.ui.career.jobposting

import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.analytics.PayloadLogger

object JobPostingSearchModule {
    fun provideClientLogger(): Logger {
        return PayloadLogger(category = "crJobPostingSearch")
    }
}

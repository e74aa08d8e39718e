/*
 * Declares the entry point that injects dependencies into JobOfferReportNotExistGuideActivity.
 */
package kr.co.lantadex.ui.career.offer

import kr.co.lantadex.ui.career.offer.report.JobOfferReportNotExistGuideActivity

interface JobOfferReportInjector {

    fun inject(activity: JobOfferReportNotExistGuideActivity)
}

/*
 * Declares the entry point that injects dependencies into JobOfferDetailActivity.
 */
package kr.co.lantadex.ui.career.offer

import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailActivity

interface JobOfferDetailInjector {

    fun inject(activity: JobOfferDetailActivity)
}

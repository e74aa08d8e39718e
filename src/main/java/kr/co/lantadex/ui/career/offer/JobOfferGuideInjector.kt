/*
 * Declares the entry point that injects dependencies into JobOfferGuideActivity.
 */
package kr.co.lantadex.ui.career.offer

import kr.co.lantadex.ui.career.offer.guide.JobOfferGuideActivity

interface JobOfferGuideInjector {
    fun inject(activity: JobOfferGuideActivity)
}

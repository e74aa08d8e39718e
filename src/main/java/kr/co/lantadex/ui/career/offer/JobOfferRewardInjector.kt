/*
 * Declares the entry point that injects dependencies into JobOfferRewardActivity.
 */
package kr.co.lantadex.ui.career.offer

import kr.co.lantadex.ui.career.offer.reward.JobOfferRewardActivity

interface JobOfferRewardInjector {

    fun inject(activity: JobOfferRewardActivity)
}

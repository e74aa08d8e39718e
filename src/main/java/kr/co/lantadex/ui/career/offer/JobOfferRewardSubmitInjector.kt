/*
 * Declares the entry point that injects dependencies into JobOfferRewardSubmitFragment.
 */
package kr.co.lantadex.ui.career.offer

import kr.co.lantadex.ui.career.offer.reward.submit.JobOfferRewardSubmitFragment

interface JobOfferRewardSubmitInjector {

    fun inject(fragment: JobOfferRewardSubmitFragment)
}

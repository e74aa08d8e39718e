/*
 * Declares the entry point that injects dependencies into JobOfferRewardApplyFragment.
 */
package kr.co.lantadex.ui.career.offer

import kr.co.lantadex.ui.career.offer.reward.apply.JobOfferRewardApplyFragment

interface JobOfferRewardApplyInjector {

    fun inject(fragment: JobOfferRewardApplyFragment)
}

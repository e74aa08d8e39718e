/*
 * Declares the entry point that injects dependencies into JobOfferRewardCompletedFragment.
 */
package kr.co.lantadex.ui.career.offer

import kr.co.lantadex.ui.career.offer.reward.completed.JobOfferRewardCompletedFragment

interface RewardCompletedInjector {

    fun inject(fragment: JobOfferRewardCompletedFragment)
}

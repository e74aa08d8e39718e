/*
 * Declares the entry point that injects dependencies into JobOfferFragment.
 */
package kr.co.lantadex.ui.career.offer

import kr.co.lantadex.ui.career.offer.list.JobOfferFragment

interface JobOfferFragmentInjector {

    fun inject(fragment: JobOfferFragment)
}

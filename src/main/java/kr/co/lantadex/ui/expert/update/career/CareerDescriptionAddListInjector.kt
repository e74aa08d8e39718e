/*
 * Declares the single injection entry point for a CareerDescriptionAddListActivity instance.
 */
package kr.co.lantadex.ui.expert.update.career

import kr.co.lantadex.ui.expert.update.career.description.CareerDescriptionAddListActivity

interface CareerDescriptionAddListInjector {
    fun inject(activity: CareerDescriptionAddListActivity)
}

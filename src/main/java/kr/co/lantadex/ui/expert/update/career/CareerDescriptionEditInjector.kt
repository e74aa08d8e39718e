/*
 * Declares the single injection entry point for a CareerDescriptionEditActivity instance.
 */
package kr.co.lantadex.ui.expert.update.career

import kr.co.lantadex.ui.expert.update.career.description.CareerDescriptionEditActivity

interface CareerDescriptionEditInjector {
    fun inject(activity: CareerDescriptionEditActivity)
}

/*
 * Declares the single entry point that fills an ExpertProfileFragment's injected dependencies.
 */
package kr.co.lantadex.ui.myprofile

import kr.co.lantadex.ui.myprofile.expert.ExpertProfileFragment

interface ExpertProfileInjector {
    fun inject(fragment: ExpertProfileFragment)
}

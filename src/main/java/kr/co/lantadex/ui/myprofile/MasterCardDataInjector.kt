/*
 * Declares the single entry point that fills a MasterCardDataFragment's injected dependencies.
 */
package kr.co.lantadex.ui.myprofile

import kr.co.lantadex.ui.myprofile.mastercard.MasterCardDataFragment

interface MasterCardDataInjector {
    fun inject(fragment: MasterCardDataFragment)
}

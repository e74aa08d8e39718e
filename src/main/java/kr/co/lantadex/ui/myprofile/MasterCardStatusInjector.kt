/*
 * Declares the single entry point that fills a MasterCardStatusFragment's injected dependencies.
 */
package kr.co.lantadex.ui.myprofile

import kr.co.lantadex.ui.myprofile.mastercard.MasterCardStatusFragment

interface MasterCardStatusInjector {
    fun inject(fragment: MasterCardStatusFragment)
}

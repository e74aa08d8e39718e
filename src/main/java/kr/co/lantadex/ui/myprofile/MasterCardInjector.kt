/*
 * Declares the single entry point that fills a MasterCardFragment's injected dependencies.
 */
package kr.co.lantadex.ui.myprofile

import kr.co.lantadex.ui.myprofile.mastercard.MasterCardFragment

interface MasterCardInjector {
    fun inject(fragment: MasterCardFragment)
}

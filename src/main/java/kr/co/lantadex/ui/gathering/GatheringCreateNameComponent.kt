/*
 * Declares the injection entry point that fills in a GatheringCreateNameFragment's dependencies.
 */
package kr.co.lantadex.ui.gathering

import kr.co.lantadex.ui.gathering.create.GatheringCreateNameFragment

interface GatheringCreateNameComponent {

    fun inject(fragment: GatheringCreateNameFragment)
}

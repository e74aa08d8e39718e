/*
 * Declares the injection entry point that fills in a GatheringEditNameFragment's dependencies.
 */
package kr.co.lantadex.ui.gathering

import kr.co.lantadex.ui.gathering.edit.GatheringEditNameFragment

interface GatheringEditNameComponent {

    fun inject(fragment: GatheringEditNameFragment)

}

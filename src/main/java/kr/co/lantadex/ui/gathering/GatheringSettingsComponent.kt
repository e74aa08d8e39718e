/*
 * Declares the injection entry point that fills in a GatheringSettingsActivity's dependencies.
 */
package kr.co.lantadex.ui.gathering

import kr.co.lantadex.ui.gathering.setttings.GatheringSettingsActivity

interface GatheringSettingsComponent {

    fun inject(activity: GatheringSettingsActivity)
}

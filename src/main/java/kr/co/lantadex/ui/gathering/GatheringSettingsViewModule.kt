/*
 * Casts the injected activity to GatheringSettingsView for the settings presenter; an activity
 * lacking that interface throws ClassCastException.
 */
package kr.co.lantadex.ui.gathering

import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.gathering.setttings.GatheringSettingsPresenter

class GatheringSettingsViewModule {
    fun provideGatheringSettingsView(activity: InjectionActivity): GatheringSettingsPresenter.GatheringSettingsView {
        return activity as GatheringSettingsPresenter.GatheringSettingsView
    }
}

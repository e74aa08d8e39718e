/*
 * Dagger subcomponent that injects PcLoginWithAppActivity using PcLoginWithAppModule.
 */
package kr.co.lantadex.ui.pc

import dagger.Subcomponent

@Subcomponent(
    modules = [
        PcLoginWithAppModule::class,
    ]
)
interface PcLoginWithAppComponent {
    fun inject(activity: PcLoginWithAppActivity)
}

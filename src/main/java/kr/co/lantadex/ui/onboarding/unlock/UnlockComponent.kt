/*
 * Dagger subcomponent for the unlock screen: its factory puts the given PhoneAuthView into the
 * graph, and inject fills UnlockActivity's fields.
 */
package kr.co.lantadex.ui.onboarding.unlock

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [UnlockModule::class])
interface UnlockComponent {

    fun inject(activity: UnlockActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance view: PhoneAuthPresenter.PhoneAuthView): UnlockComponent
    }

}

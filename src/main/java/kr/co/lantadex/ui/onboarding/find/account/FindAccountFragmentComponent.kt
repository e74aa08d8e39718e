/*
 * Dagger subcomponent for the find-account screen: its factory binds the given view instance into
 * the graph, and inject fills FindAccountFragment's fields from the two listed modules.
 */
package kr.co.lantadex.ui.onboarding.find.account

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [PresenterModule::class, FindAccountModule::class])
interface FindAccountFragmentComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance view: FindAccountPresenter.FindAccountView): FindAccountFragmentComponent
    }

    fun inject(fragment: FindAccountFragment)
}

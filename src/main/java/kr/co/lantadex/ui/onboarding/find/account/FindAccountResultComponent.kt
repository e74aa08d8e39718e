package kr.co.lantadex.ui.onboarding.find.account

import dagger.BindsInstance
import dagger.Subcomponent

/**
 * Injects the result fragment, with the fragment itself bound as the AccountListView for this
 * graph.
 */
@Subcomponent(modules = [PresenterModule::class])
interface FindAccountResultComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance view: AccountListPresenter.AccountListView): FindAccountResultComponent
    }

    fun inject(fragment: FindAccountResultFragment)
}

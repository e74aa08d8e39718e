/*
 * A Dagger component that injects AccountListFragment. It takes the view as a bound instance
 * through its factory and gets the logger from AccountListModule.
 */
package kr.co.lantadex.ui.onboarding.signup.accounts

import dagger.BindsInstance
import dagger.Component
import kr.co.lantadex.ui.onboarding.signup.accounts.AccountListPresenter.AccountListView

@Component(
    modules = [ AccountListModule::class ]
)
interface AccountListComponent {
    fun inject(Fragment: AccountListFragment)

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance view: AccountListView) : AccountListComponent
    }
}

/*
 * Dagger module that supplies the injected fragment as the list presenter's RequestListView. A
 * fragment that does not implement that interface fails the cast with ClassCastException.
 */
package kr.co.lantadex.ui.career.request

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment

@Module
class FillRequestFragmentModule {
    @Provides
    fun provideView(fragment: InjectionFragment) : FillRequestListPresenter.RequestListView
        = fragment as FillRequestListPresenter.RequestListView
}

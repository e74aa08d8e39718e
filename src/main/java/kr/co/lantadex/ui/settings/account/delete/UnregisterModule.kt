/*
 * Supplies the UnregisterView by casting the injected InjectionFragment, so a fragment that does
 * not implement UnregisterView makes the cast throw.
 */
package kr.co.lantadex.ui.settings.account.delete

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment

@Module
internal class UnregisterModule {

    @Provides
    fun provideView(fragment: InjectionFragment): UnregisterPresenter.UnregisterView {
        return fragment as UnregisterPresenter.UnregisterView
    }
}

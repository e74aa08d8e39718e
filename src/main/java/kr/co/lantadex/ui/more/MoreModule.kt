/*
 * Supplies MorePresenter.MoreView by casting the injected InjectionFragment.
 */
package kr.co.lantadex.ui.more

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment

@Module
class MoreModule {
    @Provides
    fun provideMoreView(fragment: InjectionFragment): MorePresenter.MoreView {
        // The cast throws ClassCastException if the fragment does not implement MoreView.
        return fragment as MorePresenter.MoreView
    }
}

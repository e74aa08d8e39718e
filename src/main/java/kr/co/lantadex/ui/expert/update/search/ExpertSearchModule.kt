/*
 * Provides CareerProgressView by casting the injected fragment. The cast throws if the fragment
 * does not implement that interface.
 */
package kr.co.lantadex.ui.expert.update.search

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment

@Module
class ExpertSearchModule {
    @Provides
    fun provideView(fragment: InjectionFragment) = fragment as CareerProgressPresenter.CareerProgressView
}

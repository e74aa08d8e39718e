/*
 * Dagger binding that exposes the injected fragment as the career name view.
 */
package kr.co.lantadex.ui.expert.update.search

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment

@Module
class ExpertSearchCareerModule {

    /**
     * The cast throws unless the fragment implements ExpertSearchCareerNameView.
     */
    @Provides
    fun provideView(fragment: InjectionFragment): ExpertSearchCareerNamePresenter.ExpertSearchCareerNameView =
        fragment as ExpertSearchCareerNamePresenter.ExpertSearchCareerNameView

}

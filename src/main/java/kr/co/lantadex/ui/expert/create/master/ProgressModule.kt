/*
 * Supplies the progress presenter's view from the fragment that is being injected.
 */
package kr.co.lantadex.ui.expert.create.master

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment

@Module
class ProgressModule {
    /**
     * The cast throws at injection time if the fragment does not implement CreatorView.
     */
    @Provides
    fun provideExpertCreateWithMasterProgressView(fragment: InjectionFragment) =
            fragment as ExpertCreateWithMasterProgressPresenter.CreatorView
}

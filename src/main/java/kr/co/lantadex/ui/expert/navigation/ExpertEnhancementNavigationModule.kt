/*
 * Dagger module that supplies the presenter's view by casting the injected activity to
 * ProfileEnhancementView.
 */
package kr.co.lantadex.ui.expert.navigation

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.expert.navigation.ProfileEnhancementPresenter.ProfileEnhancementView

@Module
class ExpertEnhancementNavigationModule {
    /**
     * The cast throws ClassCastException if the activity does not implement
     * ProfileEnhancementView.
     */
    @Provides fun provideView(activity: InjectionActivity) = activity as ProfileEnhancementView
}

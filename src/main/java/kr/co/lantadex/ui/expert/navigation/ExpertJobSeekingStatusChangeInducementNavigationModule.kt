/*
 * Dagger module that provides the inducement presenter's view by casting the injected activity to
 * ExpertJobSeekingStatusChangeInducementView.
 */
package kr.co.lantadex.ui.expert.navigation

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.expert.navigation.ExpertJobSeekingStatusChangeInducementPresenter.ExpertJobSeekingStatusChangeInducementView

@Module
class ExpertJobSeekingStatusChangeInducementNavigationModule {
    @Provides fun provideView(activity: InjectionActivity) = activity as ExpertJobSeekingStatusChangeInducementView
}

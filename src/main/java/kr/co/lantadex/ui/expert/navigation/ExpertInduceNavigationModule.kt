/*
 * Dagger module that provides the induce presenter's view by casting the injected activity to
 * ExpertInduceNavigationView.
 */
package kr.co.lantadex.ui.expert.navigation

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.expert.navigation.ExpertInduceNavigationPresenter.ExpertInduceNavigationView

@Module
class ExpertInduceNavigationModule {
    @Provides fun provideView(activity: InjectionActivity) = activity as ExpertInduceNavigationView
}

/*
 * Exposes the given activity as the entry navigation view by casting it.
 */
package kr.co.lantadex.ui.expert.create.master

import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.expert.navigation.ExpertEntryNavigationPresenter

class ExpertMasterNavigationModule {
    fun provideExpertMasterNavigation(activity: InjectionActivity): ExpertEntryNavigationPresenter.ExpertEntryNavigationView {
        // No wrapper is created, and the cast fails with ClassCastException unless the activity
        // implements ExpertEntryNavigationView.
        return activity as ExpertEntryNavigationPresenter.ExpertEntryNavigationView
    }
}

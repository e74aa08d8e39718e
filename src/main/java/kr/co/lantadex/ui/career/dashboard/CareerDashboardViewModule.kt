/*
 * Supplies the presenter's view by casting the injecting activity; the cast fails unless that
 * activity implements CareerDashboardView.
 */
package kr.co.lantadex.ui.career.dashboard

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity

@Module
class CareerDashboardViewModule {
    @Provides
    fun provideView(activity: InjectionActivity): CareerDashboardPresenter.CareerDashboardView {
        return activity as CareerDashboardPresenter.CareerDashboardView
    }
}

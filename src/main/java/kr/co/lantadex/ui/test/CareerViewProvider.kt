/*
 * Dagger module that supplies the presenter's View by casting the InjectionFragment, which throws
 * ClassCastException if that fragment doesn't implement View.
 */
package kr.co.lantadex.ui.test

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment

@Module
class CareerViewProvider {
    @Provides
    fun provideView(fragment: InjectionFragment): CareerDashboardPresenter.View {
        return fragment as CareerDashboardPresenter.View
    }
}

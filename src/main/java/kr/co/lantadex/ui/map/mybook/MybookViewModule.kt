/*
 * Binds MybookMapView by casting the InjectionActivity, which throws ClassCastException if the
 * activity does not implement that interface.
 */
package kr.co.lantadex.ui.map.mybook

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity

@Module
class MybookViewModule {

    @Provides
    fun provideView(activity: InjectionActivity): MybookMapPresenter.MybookMapView {
        return activity as MybookMapPresenter.MybookMapView
    }
}

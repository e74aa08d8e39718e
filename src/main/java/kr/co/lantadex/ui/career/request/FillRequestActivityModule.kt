/*
 * Dagger module that supplies the injected activity as a FillRequestView. The cast throws
 * ClassCastException if the activity does not implement that interface.
 */
package kr.co.lantadex.ui.career.request

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity

@Module
class FillRequestActivityModule {
    @Provides
    fun provideView(activity: InjectionActivity) : FillRequestPresenter.FillRequestView
        = activity as FillRequestPresenter.FillRequestView
}

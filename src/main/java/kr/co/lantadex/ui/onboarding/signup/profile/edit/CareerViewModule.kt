/*
 * Supplies the career edit view to Dagger by casting the injected fragment, which must implement
 * CareerEditView or the cast throws ClassCastException.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.ui.onboarding.signup.profile.edit.career.CareerEditPresenter

@Module
class CareerViewModule {
    @Provides
    fun provideView(fragment: InjectionFragment): CareerEditPresenter.CareerEditView =
            fragment as CareerEditPresenter.CareerEditView
}

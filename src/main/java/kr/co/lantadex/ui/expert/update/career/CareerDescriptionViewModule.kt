/*
 * Supplies the career description view by casting the injection activity to
 * CareerDescriptionPresenter.CareerDescriptionView; an activity that does not implement that
 * interface makes the cast throw ClassCastException.
 */
package kr.co.lantadex.ui.expert.update.career

import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.expert.update.career.description.CareerDescriptionPresenter

class CareerDescriptionViewModule {

    fun provideView(activity: InjectionActivity): CareerDescriptionPresenter.CareerDescriptionView {
        return activity as CareerDescriptionPresenter.CareerDescriptionView
    }
}

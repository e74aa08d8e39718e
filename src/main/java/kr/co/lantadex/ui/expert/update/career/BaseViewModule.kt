/*
 * Supplies the base view by casting the injection activity to BasePresenter.BaseView2, which
 * throws ClassCastException when the activity does not implement it.
 */
package kr.co.lantadex.ui.expert.update.career

import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.base.presenter.BasePresenter

class BaseViewModule {

    fun provideView(activity: InjectionActivity): BasePresenter.BaseView2 {
        return activity as BasePresenter.BaseView2
    }
}

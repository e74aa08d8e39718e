/*
 * Casts the injecting activity to NotiPresenter.NotiView. An activity that does not implement it
 * throws ClassCastException.
 */
package kr.co.lantadex.ui.noti

import kr.co.lantadex.dagger.injection.InjectionActivity

class NotiViewModule {
    fun provideView(activity: InjectionActivity): NotiPresenter.NotiView {
        return activity as NotiPresenter.NotiView
    }
}

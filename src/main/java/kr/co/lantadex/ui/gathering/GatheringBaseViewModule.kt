/*
 * Supplies BaseView2 by casting the injected fragment, so a fragment that does not implement it
 * throws ClassCastException.
 */
package kr.co.lantadex.ui.gathering

import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.ui.base.presenter.BasePresenter

class GatheringBaseViewModule {

    public fun provideView(fragment: InjectionFragment): BasePresenter.BaseView2 {
        return fragment as BasePresenter.BaseView2
    }
}

package kr.co.lantadex.ui.now

import kr.co.lantadex.dagger.injection.InjectionFragment

class NowViewModule {
    fun provideNowView(fragment: InjectionFragment): NowPresenter.NowView {
        // This cast throws ClassCastException if the fragment does not implement
        // NowPresenter.NowView.
        return fragment as NowPresenter.NowView
    }
}

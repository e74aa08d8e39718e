package kr.co.lantadex.ui.now

import kr.co.lantadex.dagger.injection.InjectionFragment

class NowViewModule {
    fun provideNowView(fragment: InjectionFragment): NowContract.NowView {
        // This cast throws ClassCastException if the fragment does not implement
        // NowContract.NowView.
        return fragment as NowContract.NowView
    }
}

package kr.co.lantadex.ui.myprofile

import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.ui.myprofile.mastercard.MasterCardPresenter3

class MasterCardStatusModule {
    /**
     * Fails with ClassCastException unless the fragment implements this view.
     */
    fun provideMasterCardStatusView(fragment: InjectionFragment): MasterCardPresenter3.MasterCardView = fragment as MasterCardPresenter3.MasterCardView
}

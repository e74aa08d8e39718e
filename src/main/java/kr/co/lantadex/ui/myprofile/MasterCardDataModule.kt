/*
 * Supplies MasterCardPresenter's view by casting the injecting fragment, which must implement
 * MasterCardView or the cast throws.
 */
package kr.co.lantadex.ui.myprofile

import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.ui.myprofile.mastercard.MasterCardPresenter

class MasterCardDataModule {
    fun provideMasterCardDataView(fragment: InjectionFragment): MasterCardPresenter.MasterCardView = fragment as MasterCardPresenter.MasterCardView
}

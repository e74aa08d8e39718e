/*
 * Supplies MasterCardStatusPresenter's view by casting the injecting fragment, which must
 * implement MasterCardView or the cast throws.
 */
package kr.co.lantadex.ui.myprofile

import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.ui.myprofile.mastercard.MasterCardStatusPresenter

class MasterCardStatusModule {
    fun provideMasterCardStatusView(fragment: InjectionFragment): MasterCardStatusPresenter.MasterCardView = fragment as MasterCardStatusPresenter.MasterCardView
}

/*
 * Hands the injected fragment to the create presenter as its GatheringCreateView by casting, which
 * throws if the interface is missing.
 */
package kr.co.lantadex.ui.gathering

import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.ui.gathering.create.GatheringCreatePresenter

class GatheringCreateNameViewModule {
    fun provideGatheringCreateNameView(fragment: InjectionFragment) : GatheringCreatePresenter.GatheringCreateView {
        return fragment as GatheringCreatePresenter.GatheringCreateView
    }
}

/*
 * Casts the injected fragment to GatheringEditNameView for the edit presenter; a fragment without
 * that interface throws ClassCastException.
 */
package kr.co.lantadex.ui.gathering

import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.ui.gathering.edit.GatheringEditNamePresenter

class GatheringEditNameViewModule {

    public fun provideView(fragment: InjectionFragment): GatheringEditNamePresenter.GatheringEditNameView {
        return fragment as GatheringEditNamePresenter.GatheringEditNameView
    }

}

/*
 * Exposes one injected fragment as three presenter view types through unchecked casts. Whichever
 * of AddressView, CardDetailView or SimpleView is requested, the fragment must implement it.
 */
package kr.co.lantadex.ui.gathering

import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.ui.base.presenter.CardAddressPresenter
import kr.co.lantadex.ui.base.presenter.SimplePresenter
import kr.co.lantadex.ui.cards.stack.detail.CardDetailPresenter

class GatheringCardViewModule {

    /**
     * A fragment lacking the interface fails here with ClassCastException when the view is
     * provided, not later inside the presenter.
     */
    fun provideBaseCardDataView(fragment: InjectionFragment): CardAddressPresenter.AddressView {
        return fragment as CardAddressPresenter.AddressView
    }

    fun provideCardDataView(fragment: InjectionFragment): CardDetailPresenter.CardDetailView {
        return fragment as CardDetailPresenter.CardDetailView
    }

    fun provideBaseProfileView(fragment: InjectionFragment): SimplePresenter.SimpleView {
        return fragment as SimplePresenter.SimpleView
    }
}

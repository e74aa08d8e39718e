/*
 * Binds the injected fragment to the two view interfaces by casting, and exposes CardEditPresenter
 * as the base validation presenter. A fragment that does not implement the requested interface
 * fails with ClassCastException.
 */
package kr.co.lantadex.ui.cards.card.edit;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.ui.base.presenter.CardValidationPresenter;

public class CardEditModule {
    public CardValidationPresenter.ValidationView provideBaseCardEditView(InjectionFragment fragment) {
        return (CardValidationPresenter.ValidationView) fragment;
    }

    public CardEditPresenter.CardEditView provideCardEditView(InjectionFragment fragment) {
        return (CardEditPresenter.CardEditView) fragment;
    }

    public CardValidationPresenter<Card> provideBaseCardEdit(CardEditPresenter presenter) {
        return presenter;
    }
}

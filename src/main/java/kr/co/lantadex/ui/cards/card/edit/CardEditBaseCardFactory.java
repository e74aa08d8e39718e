/*
 * Dagger factory that exposes CardEditPresenter as the base CardValidationPresenter<Card>. get()
 * takes a presenter from the provider and passes it through CardEditModule.provideBaseCardEdit,
 * which returns the same object upcast.
 */
package kr.co.lantadex.ui.cards.card.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.ui.base.presenter.CardValidationPresenter;

public final class CardEditBaseCardFactory implements Factory<CardValidationPresenter<Card>> {
  private final CardEditModule module;

  private final Provider<CardEditPresenter> presenterProvider;

  public CardEditBaseCardFactory(CardEditModule module, Provider<CardEditPresenter> presenterProvider) {  
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CardValidationPresenter<Card> get() {
    return provideBaseCardEdit(module, presenterProvider.get());
  }

  public static CardEditBaseCardFactory create(CardEditModule module, Provider<CardEditPresenter> presenterProvider) {  
    return new CardEditBaseCardFactory(module, presenterProvider);
  }

  public static CardValidationPresenter<Card> provideBaseCardEdit(CardEditModule module, CardEditPresenter presenter) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // because this binding is not nullable.
    return Preconditions.checkNotNullFromProvides(module.provideBaseCardEdit(presenter));
  }
}

/*
 * Dagger factory for CardEditView. Each get() takes the current InjectionFragment from its
 * provider and casts it through CardEditModule.provideCardEditView.
 */
package kr.co.lantadex.ui.cards.card.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class CardEditViewFactory implements Factory<CardEditPresenter.CardEditView> {
  private final CardEditModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public CardEditViewFactory(CardEditModule module, Provider<InjectionFragment> fragmentProvider) {  
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CardEditPresenter.CardEditView get() {
    return provideCardEditView(module, fragmentProvider.get());
  }

  public static CardEditViewFactory create(CardEditModule module, Provider<InjectionFragment> fragmentProvider) {  
    return new CardEditViewFactory(module, fragmentProvider);
  }

  public static CardEditPresenter.CardEditView provideCardEditView(CardEditModule module, InjectionFragment fragment) {
    // A null fragment casts to null and then fails checkNotNullFromProvides with
    // NullPointerException. A fragment that does not implement CardEditView fails the cast first.
    return Preconditions.checkNotNullFromProvides(module.provideCardEditView(fragment));
  }
}

/*
 * Supplies the CardBookView on demand: get() pulls an InjectionFragment from the provider at call
 * time and hands it to the module's provideCardBookView. checkNotNullFromProvides turns a null
 * from the module into an exception, so null is never injected.
 */
package kr.co.lantadex.ui.cardbook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class CardBookModule_ProvideCardBookViewFactory implements Factory<CardBookPresenter.CardBookView> {
  private final CardBookModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public CardBookModule_ProvideCardBookViewFactory(CardBookModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CardBookPresenter.CardBookView get() {
    // The fragment is fetched on each call, not captured when the factory is built.
    return provideCardBookView(module, fragmentProvider.get());
  }

  public static CardBookModule_ProvideCardBookViewFactory create(CardBookModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new CardBookModule_ProvideCardBookViewFactory(module, fragmentProvider);
  }

  public static CardBookPresenter.CardBookView provideCardBookView(CardBookModule instance,
      InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardBookView(fragment));
  }
}

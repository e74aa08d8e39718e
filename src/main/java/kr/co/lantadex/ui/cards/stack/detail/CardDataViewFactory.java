/*
 * Dagger factory that yields the CardDetailView for the stack-detail screen: get() pulls the
 * current InjectionFragment from its provider on every call and passes it to
 * StackDetailModule.provideCardDataView, so nothing is cached between calls.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.cards.stack.detail.CardDetailPresenter.CardDetailView;

public final class CardDataViewFactory implements Factory<CardDetailView> {
  private final StackDetailModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public CardDataViewFactory(StackDetailModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CardDetailView get() {
    return provideCardDataView(module, fragmentProvider.get());
  }

  public static CardDataViewFactory create(StackDetailModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new CardDataViewFactory(module, fragmentProvider);
  }

  public static CardDetailView provideCardDataView(StackDetailModule instance,
      InjectionFragment fragment) {
    // A null result from the module is rejected by Dagger's provides null check.
    return Preconditions.checkNotNullFromProvides(instance.provideCardDataView(fragment));
  }
}

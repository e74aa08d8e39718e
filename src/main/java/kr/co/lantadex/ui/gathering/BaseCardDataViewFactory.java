/*
 * Produces a CardAddressPresenter.AddressView by passing an InjectionFragment to
 * GatheringCardViewModule.provideBaseCardDataView. get() fetches the fragment from its provider on
 * each call and delegates to the static method. Callers that already hold a module and a fragment
 * can use that static method directly.
 */
package kr.co.lantadex.ui.gathering;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.base.presenter.CardAddressPresenter;

public final class BaseCardDataViewFactory implements dagger.internal.Factory<CardAddressPresenter.AddressView> {
  private final GatheringCardViewModule module;

  private final javax.inject.Provider<InjectionFragment> fragmentProvider;

  public BaseCardDataViewFactory(GatheringCardViewModule module, javax.inject.Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CardAddressPresenter.AddressView get() {
    return provideBaseCardDataView(module, fragmentProvider.get());
  }

  public static BaseCardDataViewFactory create(GatheringCardViewModule module, javax.inject.Provider<InjectionFragment> fragmentProvider) {
    return new BaseCardDataViewFactory(module, fragmentProvider);
  }

  public static CardAddressPresenter.AddressView provideBaseCardDataView(GatheringCardViewModule instance, InjectionFragment fragment) {
    // A null from the module is rejected here with a NullPointerException, so users of this view
    // never receive null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBaseCardDataView(fragment));
  }
}

/*
 * Dagger factory that yields the AddressView for the stack-detail screen: get() pulls the current
 * InjectionFragment from its provider on every call and hands it to
 * StackDetailModule.provideBaseCardDataView, so no instance is cached between calls.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.base.presenter.CardAddressPresenter.AddressView;

public final class BaseCardDataViewFactory implements Factory<AddressView> {
  private final StackDetailModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public BaseCardDataViewFactory(StackDetailModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AddressView get() {
    return provideBaseCardDataView(module, fragmentProvider.get());
  }

  public static BaseCardDataViewFactory create(StackDetailModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new BaseCardDataViewFactory(module, fragmentProvider);
  }

  public static AddressView provideBaseCardDataView(StackDetailModule instance,
      InjectionFragment fragment) {
    // A null result from the module is rejected by Dagger's provides null check instead of being
    // handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseCardDataView(fragment));
  }
}

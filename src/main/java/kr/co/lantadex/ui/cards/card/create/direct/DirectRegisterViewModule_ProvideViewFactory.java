/*
 * Dagger factory that yields the presenter's view from the module and a fragment provider. Each
 * get call fetches the fragment and passes it to the module's provideView. The static provideView
 * rejects a null result through checkNotNullFromProvides, which throws a NullPointerException.
 */
package kr.co.lantadex.ui.cards.card.create.direct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class DirectRegisterViewModule_ProvideViewFactory implements Factory<DirectRegisterPresenter.DirectRegisterView> {
  private final DirectRegisterViewModule module;
  private final Provider<InjectionFragment> fragmentProvider;

  public DirectRegisterViewModule_ProvideViewFactory(
      DirectRegisterViewModule module, Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DirectRegisterPresenter.DirectRegisterView get() {
    // The fragment provider is queried on every get, not once at construction.
    return provideView(module, fragmentProvider.get());
  }

  public static DirectRegisterViewModule_ProvideViewFactory create(
      DirectRegisterViewModule module, Provider<InjectionFragment> fragmentProvider) {
    return new DirectRegisterViewModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static DirectRegisterPresenter.DirectRegisterView provideView(
      DirectRegisterViewModule instance, InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}

/*
 * Produces ConfirmAuthPresenterView on demand. get asks the fragment provider for the current
 * fragment and passes it through the module's cast. The static provideView adds a null check, so a
 * null result from the module throws instead of reaching the presenter.
 */
package kr.co.lantadex.ui.certification.mobile.confirm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class ConfirmAuthModule_ProvideViewFactory
    implements Factory<ConfirmAuthPresenter.ConfirmAuthPresenterView> {
  private final ConfirmAuthModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public ConfirmAuthModule_ProvideViewFactory(
      ConfirmAuthModule module, Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ConfirmAuthPresenter.ConfirmAuthPresenterView get() {
    // A fresh lookup happens on every get; nothing is cached.
    return provideView(module, fragmentProvider.get());
  }

  public static ConfirmAuthModule_ProvideViewFactory create(
      ConfirmAuthModule module, Provider<InjectionFragment> fragmentProvider) {
    return new ConfirmAuthModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static ConfirmAuthPresenter.ConfirmAuthPresenterView provideView(
      ConfirmAuthModule instance, InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}

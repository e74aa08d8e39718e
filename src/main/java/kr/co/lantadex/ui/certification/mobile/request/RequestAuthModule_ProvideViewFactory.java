/*
 * Dagger factory for RequestAuthPresenter.PresenterView that takes an InjectionFragment from its
 * provider and hands it to RequestAuthModule.provideView, which casts it.
 */
package kr.co.lantadex.ui.certification.mobile.request;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class RequestAuthModule_ProvideViewFactory implements Factory<RequestAuthPresenter.PresenterView> {
  private final RequestAuthModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public RequestAuthModule_ProvideViewFactory(RequestAuthModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RequestAuthPresenter.PresenterView get() {
    // Resolves the fragment on each call, so the view is whatever fragment the provider currently
    // returns.
    return provideView(module, fragmentProvider.get());
  }

  public static RequestAuthModule_ProvideViewFactory create(RequestAuthModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new RequestAuthModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static RequestAuthPresenter.PresenterView provideView(RequestAuthModule module,
      InjectionFragment fragment) {
    // The cast result is checked for null, so a null fragment passes the cast and is then rejected
    // here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideView(fragment));
  }
}

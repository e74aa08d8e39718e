/*
 * Dagger factory that turns the injected InjectionFragment into the RequestCardEditView binding
 * through the module's provideRequestCardEditView method.
 */
package kr.co.lantadex.ui.cards.request.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class ProvideRequestCardEditViewFactory
    implements Factory<RequestCardEditPresenter.RequestCardEditView> {
  private final RequestCardEditModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public ProvideRequestCardEditViewFactory(RequestCardEditModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Reads the fragment from its provider at call time, so the view is whatever fragment that
   * provider supplies then.
   */
  @Override public RequestCardEditPresenter.RequestCardEditView get() {
    return provideRequestCardEditView(module, fragmentProvider.get());
  }

  public static ProvideRequestCardEditViewFactory create(RequestCardEditModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new ProvideRequestCardEditViewFactory(module, fragmentProvider);
  }

  /**
   * Proxies {@link RequestCardEditModule#provideRequestCardEditView(InjectionFragment)}.
   */
  public static RequestCardEditPresenter.RequestCardEditView provideRequestCardEditView(
      RequestCardEditModule instance, InjectionFragment fragment) {
    // The module casts the fragment, so a fragment not implementing RequestCardEditView throws
    // ClassCastException; a null fragment passes the cast and fails the not-null check instead.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestCardEditView(fragment));
  }
}

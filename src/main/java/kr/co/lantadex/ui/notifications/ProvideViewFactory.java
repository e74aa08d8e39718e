/*
 * Supplies the NotificationsView used by NotificationsPresenter. Each get() passes the
 * InjectionFragment from its provider to the module's provideView. A null result from the module
 * throws, so the presenter never receives a null view.
 */
package kr.co.lantadex.ui.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class ProvideViewFactory implements Factory<NotificationsPresenter.NotificationsView> {
  private final NotificationsModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public ProvideViewFactory(NotificationsModule module, Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NotificationsPresenter.NotificationsView get() {
    // The fragment is fetched on every get(), so the view returned tracks whatever the provider
    // currently supplies.
    return provideView(module, fragmentProvider.get());
  }

  public static ProvideViewFactory create(NotificationsModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new ProvideViewFactory(module, fragmentProvider);
  }

  public static NotificationsPresenter.NotificationsView provideView(NotificationsModule instance,
      InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}

/*
 * Wraps LiveConnectViewModule.provideConfirmView as a Dagger Factory. Each get() takes an
 * InjectionFragment from the provider and has the module cast it into the confirm view.
 */
package kr.co.lantadex.ui.live.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.live.connect.LiveConnectConfirmPresenter.LiveConnectConfirmView;

public final class LiveConnectViewModule_ProvideConfirmViewFactory
    implements Factory<LiveConnectConfirmView> {
  private final LiveConnectViewModule module;

  private final Provider<InjectionFragment> providerProvider;

  public LiveConnectViewModule_ProvideConfirmViewFactory(
      LiveConnectViewModule module, Provider<InjectionFragment> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LiveConnectConfirmView get() {
    // The fragment is fetched again on every call, and the result is not cached.
    return provideConfirmView(module, providerProvider.get());
  }

  public static LiveConnectViewModule_ProvideConfirmViewFactory create(
      LiveConnectViewModule module, Provider<InjectionFragment> providerProvider) {
    // Static creator that does the same as the constructor, keeping the module and the provider.
    return new LiveConnectViewModule_ProvideConfirmViewFactory(module, providerProvider);
  }

  public static LiveConnectConfirmView provideConfirmView(
      LiveConnectViewModule instance, InjectionFragment injectionFragment) {
    // A null result from the module makes checkNotNullFromProvides throw, so a missing view is
    // reported when it is provided.
    return Preconditions.checkNotNullFromProvides(instance.provideConfirmView(injectionFragment));
  }
}

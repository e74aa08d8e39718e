/*
 * Wraps LiveConnectViewModule.provideView as a Dagger Factory. Each get() takes an
 * InjectionFragment from the provider and has the module cast it into the my-card view.
 */
package kr.co.lantadex.ui.live.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.live.connect.LiveConnectMyCardPresenter.LiveConnectMyCardView;

public final class LiveConnectViewModule_ProvideViewFactory
    implements Factory<LiveConnectMyCardView> {
  private final LiveConnectViewModule module;

  private final Provider<InjectionFragment> providerProvider;

  public LiveConnectViewModule_ProvideViewFactory(
      LiveConnectViewModule module, Provider<InjectionFragment> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LiveConnectMyCardView get() {
    // The fragment is fetched again on every call, and the result is not cached.
    return provideView(module, providerProvider.get());
  }

  public static LiveConnectViewModule_ProvideViewFactory create(
      LiveConnectViewModule module, Provider<InjectionFragment> providerProvider) {
    // Static creator that does the same as the constructor, keeping the module and the provider.
    return new LiveConnectViewModule_ProvideViewFactory(module, providerProvider);
  }

  public static LiveConnectMyCardView provideView(
      LiveConnectViewModule instance, InjectionFragment injectionFragment) {
    // checkNotNullFromProvides throws if the module returns null, so injection fails at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.provideView(injectionFragment));
  }
}

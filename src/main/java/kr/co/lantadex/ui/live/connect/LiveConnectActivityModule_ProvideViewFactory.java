/*
 * Wraps LiveConnectActivityModule.provideView as a Dagger Factory. Each get() takes a BaseActivity
 * from the provider and passes it, with the module, to the static provideView, which casts it into
 * the master view.
 */
package kr.co.lantadex.ui.live.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.live.connect.LiveConnectMasterPresenter.LiveConnectMasterView;

public final class LiveConnectActivityModule_ProvideViewFactory
    implements Factory<LiveConnectMasterView> {
  private final LiveConnectActivityModule module;

  private final Provider<BaseActivity> providerProvider;

  public LiveConnectActivityModule_ProvideViewFactory(
      LiveConnectActivityModule module, Provider<BaseActivity> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LiveConnectMasterView get() {
    // The activity is fetched from the provider on every call, and no result is cached here.
    return provideView(module, providerProvider.get());
  }

  public static LiveConnectActivityModule_ProvideViewFactory create(
      LiveConnectActivityModule module, Provider<BaseActivity> providerProvider) {
    // Static creator that does the same as the constructor, keeping the module and the provider.
    return new LiveConnectActivityModule_ProvideViewFactory(module, providerProvider);
  }

  public static LiveConnectMasterView provideView(
      LiveConnectActivityModule instance, BaseActivity baseActivity) {
    // checkNotNullFromProvides throws if the module returns null, so a missing view is reported
    // when it is provided rather than later.
    return Preconditions.checkNotNullFromProvides(instance.provideView(baseActivity));
  }
}

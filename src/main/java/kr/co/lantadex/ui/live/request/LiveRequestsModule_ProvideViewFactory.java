/*
 * Wraps LiveRequestsModule.provideView as a Factory. get() takes the current InjectionFragment
 * from its provider, lets the module cast it to View2, and throws if the result is null.
 */
package kr.co.lantadex.ui.live.request;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class LiveRequestsModule_ProvideViewFactory implements Factory<LiveRequestsPresenter.View2> {
  private final LiveRequestsModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public LiveRequestsModule_ProvideViewFactory(LiveRequestsModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LiveRequestsPresenter.View2 get() {
    // The fragment is fetched on every get(), so the result follows whatever the provider returns
    // at that moment.
    return provideView(module, fragmentProvider.get());
  }

  public static LiveRequestsModule_ProvideViewFactory create(LiveRequestsModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new LiveRequestsModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static LiveRequestsPresenter.View2 provideView(LiveRequestsModule instance,
      InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}

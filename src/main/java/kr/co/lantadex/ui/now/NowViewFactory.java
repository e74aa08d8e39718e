/*
 * Supplies a NowPresenter.NowView on demand: get() resolves the current InjectionFragment, lets
 * NowViewModule build the view from it, and rejects a null result.
 */
package kr.co.lantadex.ui.now;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class NowViewFactory implements dagger.internal.Factory<NowPresenter.NowView> {
  private final NowViewModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public NowViewFactory(NowViewModule module, Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NowPresenter.NowView get() {
    // The fragment is looked up again on every call, so each get() builds from whatever fragment
    // the provider returns at that moment.
    return provideNowView(module, fragmentProvider.get());
  }

  public static NowViewFactory create(NowViewModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new NowViewFactory(module, fragmentProvider);
  }

  public static NowPresenter.NowView provideNowView(NowViewModule instance,
      InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideNowView(fragment));
  }
}

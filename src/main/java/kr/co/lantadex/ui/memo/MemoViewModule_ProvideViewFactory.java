/*
 * Produces a MemoView on each get by taking the fragment from its provider and passing it to
 * MemoViewModule.provideView. The module and the provider are fixed at construction, and create is
 * a static way to build the factory.
 */
package kr.co.lantadex.ui.memo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class MemoViewModule_ProvideViewFactory implements Factory<MemoPresenter.MemoView> {
  private final MemoViewModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public MemoViewModule_ProvideViewFactory(MemoViewModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MemoPresenter.MemoView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static MemoViewModule_ProvideViewFactory create(MemoViewModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new MemoViewModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static MemoPresenter.MemoView provideView(MemoViewModule module,
      InjectionFragment fragment) {
    // checkNotNullFromProvides throws if the module returns null, so get never hands on a null
    // view.
    return Preconditions.checkNotNullFromProvides(module.provideView(fragment));
  }
}

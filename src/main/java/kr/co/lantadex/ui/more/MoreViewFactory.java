/*
 * Dagger factory for MorePresenter.MoreView. Each get resolves the fragment from its provider and
 * passes it to MoreModule.provideMoreView, and checkNotNullFromProvides throws if the module
 * returns null, so a null view is never handed out.
 */
package kr.co.lantadex.ui.more;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class MoreViewFactory implements Factory<MorePresenter.MoreView> {
  private final MoreModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public MoreViewFactory(MoreModule module, Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MorePresenter.MoreView get() {
    return provideMoreView(module, fragmentProvider.get());
  }

  public static MoreViewFactory create(MoreModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new MoreViewFactory(module, fragmentProvider);
  }

  public static MorePresenter.MoreView provideMoreView(MoreModule module,
      InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(module.provideMoreView(fragment));
  }
}

/*
 * Supplies CommunityHomeView through BoardModule.provideView, passing the InjectionFragment that
 * its provider returns on each get(); the module's result is checked to be non-null.
 */
package kr.co.lantadex.ui.community.detail.board;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.community.detail.board.home.CommunityHomePresenter.CommunityHomeView;

public final class HomeViewFactory implements Factory<CommunityHomeView> {
  private final BoardModule module;

  /**
   * Any InjectionFragment fits by type; which fragment arrives depends on the binding behind this
   * provider.
   */
  private final Provider<InjectionFragment> fragmentProvider;

  public HomeViewFactory(BoardModule module, Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CommunityHomeView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static HomeViewFactory create(BoardModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new HomeViewFactory(module, fragmentProvider);
  }

  public static CommunityHomeView provideView(BoardModule module, InjectionFragment fragment) {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideView(fragment));
  }
}

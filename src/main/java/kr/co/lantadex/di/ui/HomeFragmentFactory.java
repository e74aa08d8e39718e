/*
 * Supplies the HomePresenter.HomeView binding by handing the Fragment from its provider to the
 * HomeFragmentModule instance given at construction. The view the presenter talks to is therefore
 * derived from that fragment.
 */
package kr.co.lantadex.di.ui;

import androidx.fragment.app.Fragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.ui.home.HomePresenter;

public final class HomeFragmentFactory implements Factory<HomePresenter.HomeView> {
  private final HomeFragmentModule moduleInstance;

  private final Provider<Fragment> fragmentProvider;

  public HomeFragmentFactory(HomeFragmentModule moduleInstance,
      Provider<Fragment> fragmentProvider) {
    this.moduleInstance = moduleInstance;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public HomePresenter.HomeView get() {
    return provideHomeFragment(moduleInstance, fragmentProvider.get());
  }

  public static HomeFragmentFactory create(HomeFragmentModule moduleInstance,
      Provider<Fragment> fragmentProvider) {
    return new HomeFragmentFactory(moduleInstance, fragmentProvider);
  }

  public static HomePresenter.HomeView provideHomeFragment(HomeFragmentModule moduleInstance,
      Fragment fragment) {
    // A null from the module's provideHomeFragment is rejected here with a NullPointerException
    // rather than passed on to consumers.
    return Preconditions.checkNotNullFromProvides(moduleInstance.provideHomeFragment(fragment));
  }
}

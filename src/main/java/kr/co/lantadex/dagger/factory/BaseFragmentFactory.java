/*
 * Exposes the InjectionFragment from its provider as a BaseFragment through
 * FragmentModule2.asBaseFragment. The lookup is repeated on each get().
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.base.fragment.BaseFragment;

public final class BaseFragmentFactory implements Factory<BaseFragment> {
  private final FragmentModule2 module;

  private final Provider<InjectionFragment> fragmentProvider;

  public BaseFragmentFactory(FragmentModule2 module, Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BaseFragment get() {
    return baseFragment(module, fragmentProvider.get());
  }

  public static BaseFragmentFactory create(FragmentModule2 module,
      Provider<InjectionFragment> fragmentProvider) {
    return new BaseFragmentFactory(module, fragmentProvider);
  }

  public static BaseFragment baseFragment(FragmentModule2 module, InjectionFragment fragment) {
    // asBaseFragment is a plain cast, so a fragment of another type fails with ClassCastException.
    // A null fragment stays null through the cast and then triggers NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.asBaseFragment(fragment));
  }
}

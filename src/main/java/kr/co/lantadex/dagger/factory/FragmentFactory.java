/*
 * Returns the InjectionFragment stored in FragmentModule2 and refuses null.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class FragmentFactory implements Factory<InjectionFragment> {
  private final FragmentModule2 module;

  public FragmentFactory(FragmentModule2 module) {
    this.module = module;
  }

  @Override
  public InjectionFragment get() {
    return fragment(module);
  }

  public static FragmentFactory create(FragmentModule2 module) {
    return new FragmentFactory(module);
  }

  public static InjectionFragment fragment(FragmentModule2 module) {
    // With FragmentModule2's no-argument constructor the fragment is null, so this call throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.getFragment());
  }
}

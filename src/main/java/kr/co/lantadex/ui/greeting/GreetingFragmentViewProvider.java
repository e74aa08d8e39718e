/*
 * Yields the GreetingCandidateListView for GreetingCandidateListPresenter by calling
 * GreetingCandidateModule.provideView with the current InjectionFragment. The module instance is
 * fixed at construction, so every view from one factory comes from the same module. The fragment
 * is fetched from its provider again on each get().
 */
package kr.co.lantadex.ui.greeting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class GreetingFragmentViewProvider
    implements Factory<GreetingCandidateListPresenter.GreetingCandidateListView> {
  private final GreetingCandidateModule module;

  private final Provider<InjectionFragment> injectionFragmentProvider;

  public GreetingFragmentViewProvider(
      GreetingCandidateModule module, Provider<InjectionFragment> injectionFragmentProvider) {
    this.module = module;
    this.injectionFragmentProvider = injectionFragmentProvider;
  }

  @Override
  public GreetingCandidateListPresenter.GreetingCandidateListView get() {
    // The fragment is resolved first, then passed to the static helper, so callers without a
    // factory instance can use provideView directly.
    return provideView(module, injectionFragmentProvider.get());
  }

  public static GreetingFragmentViewProvider create(
      GreetingCandidateModule module, Provider<InjectionFragment> injectionFragmentProvider) {
    return new GreetingFragmentViewProvider(module, injectionFragmentProvider);
  }

  /** Proxies {@link GreetingCandidateModule#provideView(InjectionFragment)}. */
  public static GreetingCandidateListPresenter.GreetingCandidateListView provideView(
      GreetingCandidateModule instance, InjectionFragment injectionFragment) {
    // A null result from the module makes checkNotNullFromProvides throw a NullPointerException
    // instead of handing the presenter a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideView(injectionFragment));
  }
}

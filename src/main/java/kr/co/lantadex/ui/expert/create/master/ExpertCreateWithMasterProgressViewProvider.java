/*
 * Supplies ExpertCreateWithMasterProgressPresenter.CreatorView by passing an InjectionFragment to
 * ProgressModule.provideExpertCreateWithMasterProgressView. get() resolves the fragment from its
 * provider on every call and delegates to the static method, which is where the module is invoked
 * and its result null-checked.
 */
package kr.co.lantadex.ui.expert.create.master;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class ExpertCreateWithMasterProgressViewProvider implements Factory<ExpertCreateWithMasterProgressPresenter.CreatorView> {
  /**
   * ProgressModule instance kept for the factory's lifetime; all views come from it.
   */
  private final ProgressModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public ExpertCreateWithMasterProgressViewProvider(ProgressModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ExpertCreateWithMasterProgressPresenter.CreatorView get() {
    return provideExpertCreateWithMasterProgressView(module, fragmentProvider.get());
  }

  public static ExpertCreateWithMasterProgressViewProvider create(ProgressModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new ExpertCreateWithMasterProgressViewProvider(module, fragmentProvider);
  }

  public static ExpertCreateWithMasterProgressPresenter.CreatorView provideExpertCreateWithMasterProgressView(ProgressModule instance,
      InjectionFragment fragment) {
    // A null view stops injection with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideExpertCreateWithMasterProgressView(fragment));
  }
}

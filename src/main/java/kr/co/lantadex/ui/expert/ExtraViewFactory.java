/*
 * Supplies ExpertCareerYearPresenter.CareerYearView values from ExpertExtraCareerModule, which
 * takes an InjectionFragment rather than an activity as its input. get reads the fragment from the
 * provider and hands it to provideView along with the stored module.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Preconditions;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.expert.update.extra.ExpertCareerYearPresenter;

public final class ExtraViewFactory implements dagger.internal.Factory<ExpertCareerYearPresenter.CareerYearView> {
  private final ExpertExtraCareerModule module;

  /**
   * Read on each get call, so the fragment used is whatever the provider returns at that moment.
   */
  private final javax.inject.Provider<InjectionFragment> fragmentProvider;

  public ExtraViewFactory(
      ExpertExtraCareerModule module,
      javax.inject.Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ExpertCareerYearPresenter.CareerYearView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static ExtraViewFactory create(
      ExpertExtraCareerModule module,
      javax.inject.Provider<InjectionFragment> fragmentProvider) {
    return new ExtraViewFactory(module, fragmentProvider);
  }

  /**
   * Proxies to {@link ExpertExtraCareerModule#provideView(InjectionFragment)}.
   */
  public static ExpertCareerYearPresenter.CareerYearView provideView(
      ExpertExtraCareerModule instance,
       InjectionFragment fragment) {
    // Throws a NullPointerException when the module returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideView(fragment));
  }
}

/*
 * Provides the company search view from ExpertSearchCompanyModule, built from the
 * InjectionFragment the provider returns. Like the other search factories in this package, it
 * depends on a fragment rather than an activity and routes get() through a static method that
 * null-checks the module's result.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.expert.search.company.ExpertSearchCompanyPresenter.ExpertSearchCompanyView;

public final class ExpertSearchCompanyViewFactory implements Factory<ExpertSearchCompanyView> {
  private final ExpertSearchCompanyModule module;

  /**
   * Queried on each get(), and nothing is cached.
   */
  private final Provider<InjectionFragment> fragmentProvider;

  public ExpertSearchCompanyViewFactory(ExpertSearchCompanyModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ExpertSearchCompanyView get() {
    return provideExpertSearchCompanyView(module, fragmentProvider.get());
  }

  public static ExpertSearchCompanyViewFactory create(ExpertSearchCompanyModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new ExpertSearchCompanyViewFactory(module, fragmentProvider);
  }

  public static ExpertSearchCompanyView provideExpertSearchCompanyView(
      ExpertSearchCompanyModule instance, InjectionFragment fragment) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideExpertSearchCompanyView(fragment));
  }
}

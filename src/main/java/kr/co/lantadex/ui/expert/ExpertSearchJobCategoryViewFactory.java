/*
 * Provides the job category search view from ExpertSearchJobCategoryModule, using the fragment its
 * provider returns at get() time. SearchModelFactory draws a SearchModel from the same module type
 * without any provider, so one module instance can back both bindings.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.expert.search.job.ExpertSearchJobCategoryPresenter.ExpertSearchJobCategoryView;

public final class ExpertSearchJobCategoryViewFactory implements Factory<ExpertSearchJobCategoryView> {
  private final ExpertSearchJobCategoryModule module;

  /**
   * Looked up on each get().
   */
  private final Provider<InjectionFragment> fragmentProvider;

  public ExpertSearchJobCategoryViewFactory(ExpertSearchJobCategoryModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ExpertSearchJobCategoryView get() {
    return provideExpertSearchJobCategoryView(module, fragmentProvider.get());
  }

  public static ExpertSearchJobCategoryViewFactory create(ExpertSearchJobCategoryModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new ExpertSearchJobCategoryViewFactory(module, fragmentProvider);
  }

  public static ExpertSearchJobCategoryView provideExpertSearchJobCategoryView(
      ExpertSearchJobCategoryModule instance, InjectionFragment fragment) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideExpertSearchJobCategoryView(fragment));
  }
}

/*
 * Supplies ExpertJobCategoryPresenter.CategoryView, a view type from the update.extra package, by
 * passing an InjectionFragment to ExpertExtraJobCategoryModule.provideView. get() resolves the
 * fragment and delegates to the static provideView, which is where the module is actually called.
 */
package kr.co.lantadex.ui.expert.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.expert.update.extra.ExpertJobCategoryPresenter;

public final class ExpertCreateExtraJobCategoryViewProvider implements Factory<ExpertJobCategoryPresenter.CategoryView> {
  /**
   * Module instance held for the factory's lifetime; every view this factory returns comes from
   * this one object.
   */
  private final ExpertExtraJobCategoryModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public ExpertCreateExtraJobCategoryViewProvider(ExpertExtraJobCategoryModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ExpertJobCategoryPresenter.CategoryView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static ExpertCreateExtraJobCategoryViewProvider create(ExpertExtraJobCategoryModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new ExpertCreateExtraJobCategoryViewProvider(module, fragmentProvider);
  }

  public static ExpertJobCategoryPresenter.CategoryView provideView(ExpertExtraJobCategoryModule instance,
      InjectionFragment fragment) {
    // A null from the module fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}

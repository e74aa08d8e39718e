/*
 * Supplies ExpertCreateWithMasterJobCategoryPresenter.JobCategoryView by passing an
 * InjectionFragment to SearchModule.provieView. The module here is SearchModule rather than a
 * job-category module, so changes to this view binding belong in SearchModule.
 */
package kr.co.lantadex.ui.expert.create.master;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class ExpertCreateWithMasterJobCategoryViewProvider implements Factory<ExpertCreateWithMasterJobCategoryPresenter.JobCategoryView> {
  private final SearchModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public ExpertCreateWithMasterJobCategoryViewProvider(SearchModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ExpertCreateWithMasterJobCategoryPresenter.JobCategoryView get() {
    // Both get() and the static method use the name provieView, matching the module method they
    // call.
    return provieView(module, fragmentProvider.get());
  }

  public static ExpertCreateWithMasterJobCategoryViewProvider create(SearchModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new ExpertCreateWithMasterJobCategoryViewProvider(module, fragmentProvider);
  }

  public static ExpertCreateWithMasterJobCategoryPresenter.JobCategoryView provieView(SearchModule instance, InjectionFragment fragment) {
    // A null from SearchModule raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provieView(fragment));
  }
}

/*
 * Supplies ExpertCompanyPresenter.ExpertCompanyView by passing an InjectionFragment to
 * ExpertCreateSelectCompanyModule.provideView. The same module type also backs
 * SearchModelProvider, so both the view and the search model for company selection are configured
 * in one module.
 */
package kr.co.lantadex.ui.expert.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class ExpertCreateSelectCompanyViewProvider implements Factory<ExpertCompanyPresenter.ExpertCompanyView> {
  private final ExpertCreateSelectCompanyModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public ExpertCreateSelectCompanyViewProvider(ExpertCreateSelectCompanyModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ExpertCompanyPresenter.ExpertCompanyView get() {
    // The fragment is resolved at call time; get() does nothing besides delegating to provideView.
    return provideView(module, fragmentProvider.get());
  }

  public static ExpertCreateSelectCompanyViewProvider create(ExpertCreateSelectCompanyModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new ExpertCreateSelectCompanyViewProvider(module, fragmentProvider);
  }

  public static ExpertCompanyPresenter.ExpertCompanyView provideView(ExpertCreateSelectCompanyModule instance,
      InjectionFragment fragment) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}

/*
 * Supplies SelectCompanyPresenter.SelectCompanyView by passing an InjectionFragment to
 * ExpertCreateWithMasterModule.provideExpertCreateWithMasterSelectCompanyView. The same module
 * type also provides the master flow's SearchModel through
 * ExpertCreateWithMasterSearchModelProvider, so both selection pieces are configured in one
 * module.
 */
package kr.co.lantadex.ui.expert.create.master;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class ExpertCreateWithMasterSelectCompanyViewProvider implements Factory<SelectCompanyPresenter.SelectCompanyView> {
  private final ExpertCreateWithMasterModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public ExpertCreateWithMasterSelectCompanyViewProvider(ExpertCreateWithMasterModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SelectCompanyPresenter.SelectCompanyView get() {
    // The fragment is resolved per call and the module is consulted each time; no instance is
    // cached.
    return provideExpertCreateWithMasterSelectCompanyView(module, fragmentProvider.get());
  }

  public static ExpertCreateWithMasterSelectCompanyViewProvider create(
      ExpertCreateWithMasterModule module, Provider<InjectionFragment> fragmentProvider) {
    return new ExpertCreateWithMasterSelectCompanyViewProvider(module, fragmentProvider);
  }

  public static SelectCompanyPresenter.SelectCompanyView provideExpertCreateWithMasterSelectCompanyView(
      ExpertCreateWithMasterModule instance, InjectionFragment fragment) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideExpertCreateWithMasterSelectCompanyView(fragment));
  }
}

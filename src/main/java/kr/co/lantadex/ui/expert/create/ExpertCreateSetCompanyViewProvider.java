/*
 * Supplies ExpertCareerPresenter.ExpertCareerView by passing an InjectionFragment to
 * ExpertCreateSetCompanyModule.provideView; the view type is nested in ExpertCareerPresenter, the
 * presenter type that ExpertCreateSetCompanyFragmentMembersInjector places in the fragment.
 */
package kr.co.lantadex.ui.expert.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class ExpertCreateSetCompanyViewProvider implements Factory<ExpertCareerPresenter.ExpertCareerView> {
  private final ExpertCreateSetCompanyModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public ExpertCreateSetCompanyViewProvider(ExpertCreateSetCompanyModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ExpertCareerPresenter.ExpertCareerView get() {
    // No caching: each get() resolves the fragment and calls the module again.
    return provideView(module, fragmentProvider.get());
  }

  public static ExpertCreateSetCompanyViewProvider create(ExpertCreateSetCompanyModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new ExpertCreateSetCompanyViewProvider(module, fragmentProvider);
  }

  public static ExpertCareerPresenter.ExpertCareerView provideView(ExpertCreateSetCompanyModule instance,
      InjectionFragment fragment) {
    // A module that returns null triggers NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}

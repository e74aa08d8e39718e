/*
 * Dagger factory for CandidatePresenter.CandidateView. Each get resolves the fragment from its
 * provider and passes it to CandidateModule.provideView, and checkNotNullFromProvides throws if
 * that returns null. The static provideView lets a caller get the view without creating a factory
 * instance.
 */
package kr.co.lantadex.ui.more.candidate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class CandidateModule_ProvideViewFactory implements Factory<CandidatePresenter.CandidateView> {
  private final CandidateModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public CandidateModule_ProvideViewFactory(CandidateModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CandidatePresenter.CandidateView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static CandidateModule_ProvideViewFactory create(CandidateModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new CandidateModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static CandidatePresenter.CandidateView provideView(CandidateModule module,
      InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(module.provideView(fragment));
  }
}

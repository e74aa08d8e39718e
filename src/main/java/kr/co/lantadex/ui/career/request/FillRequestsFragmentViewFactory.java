/*
 * Supplies the FillRequestListPresenter.RequestListView from an InjectionFragment. get resolves
 * the fragment from its Provider and passes it, together with the FillRequestFragmentModule, to
 * the static provideView, which calls the module and null-checks the result.
 */
package kr.co.lantadex.ui.career.request;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class FillRequestsFragmentViewFactory implements dagger.internal.Factory<FillRequestListPresenter.RequestListView> {
  private final FillRequestFragmentModule module;
  private final javax.inject.Provider<InjectionFragment> fragmentProvider;

  public FillRequestsFragmentViewFactory(FillRequestFragmentModule module,
      javax.inject.Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FillRequestListPresenter.RequestListView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static FillRequestsFragmentViewFactory create(FillRequestFragmentModule module,
      javax.inject.Provider<InjectionFragment> fragmentProvider) {
    return new FillRequestsFragmentViewFactory(module, fragmentProvider);
  }

  public static FillRequestListPresenter.RequestListView provideView(FillRequestFragmentModule module,
      InjectionFragment fragment) {
    // A null view from the module method raises a NullPointerException here, so a view that comes
    // from this factory is never null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideView(fragment));
  }
}
